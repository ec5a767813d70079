/*
 * Wire model of a saved card for kotlinx.serialization. Only _id is required; missing keys decode
 * to null, and the keys for type, brand, name and validateCvv are their property names.
 */
package app.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardDto(
    @SerialName("_id")
    val id: String,
    @SerialName("last_four_digits")
    val lastFourDigits: String? = null,
    @SerialName("expiration_month")
    val expirationMonth: Int? = null,
    @SerialName("expiration_year")
    val expirationYear: Int? = null,
    val type: String? = null,
    val brand: String? = null,
    val name: String? = null,
    val validateCvv: Boolean? = null,
)
