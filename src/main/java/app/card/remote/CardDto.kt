/*
 * Serializable card response in which only the id is required, so every other field decodes as
 * null when absent.
 */
package app.card.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.card.editing.data.remote.CardDto")
data class CardDto(
    @JsonNames("id") @SerialName("_id") val id: String,
    val name: String? = null,
    @SerialName("validateCVV") val validateCvv: Boolean? = null,
    val number: String? = null,
    @SerialName("expiration_month") val expirationMonth: Int? = null,
    @SerialName("expiration_year") val expirationYear: Int? = null,
    val type: String? = null,
    val brand: String? = null
)
