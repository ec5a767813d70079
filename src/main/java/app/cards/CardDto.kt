package app.cards

import kotlinx.serialization.SerialName
import mh.f_2

/**
 * Only id lacks a default; every other field defaults to null.
 */
@f_2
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
