/*
 * Maps one ordered product from JSON; every field defaults to null, and the price reads key
 * total_item_price.
 */
package app.orders.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RemoteOrderProduct(
	val id: Int? = null,
	val name: String? = null,
	val comment: String? = null,
	val quantity: Int? = null,
	val additionals: List<RemoteAdditionalItem>? = null,

	@SerialName("total_item_price")
	var totalItemPrice: Float? = null
)
