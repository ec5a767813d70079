/*
 * A card record for JSON. Every field except the id is nullable and defaults to null, so missing
 * keys still decode.
 */
package app.card

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The id decodes from either "_id" or "id" but always encodes as "_id". The constructor opts in
 * because JsonNames is experimental.
 */
@Serializable
data class CardDto @OptIn(ExperimentalSerializationApi::class) constructor(
  @SerialName("_id")
  @JsonNames("id")
  val id: String,
  val name: String? = null,
  @SerialName("validateCVV")
  val validateCvv: Boolean? = null,
  val number: String? = null,
  @SerialName("expiration_month")
  val expirationMonth: Int? = null,
  @SerialName("expiration_year")
  val expirationYear: Int? = null,
  val type: String? = null,
  val brand: String? = null
)
