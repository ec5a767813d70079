/*
 * Serializable company record, where each field is optional and defaults to null when missing.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteCompany(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val phone: String? = null,

    @SerialName("confirmation_date")
    val confirmationDate: String? = null
)
