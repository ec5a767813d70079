/*
 * Serializable item record whose fields all default to null, so decoding accepts JSON with any of
 * its keys absent.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteItem(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val prices: List<RemotePrice>? = null,
    val price: Float? = null,
    val min: Int? = null,
    val max: Int? = null
) {
    companion object
}
