/*
 * Describes a payment card as exchanged in JSON: holder name, number, CPF, expiry, security code,
 * token, save flag and card id, every one optional.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Each property defaults to null, so absent keys decode as null instead of failing; "svs" fills
 * cvc, and cardId reads "card_id" or "payment_card_id" but is written as "card_id".
 */
@Serializable
internal open class CardDto(

    // card DTO
    val id: Int? = null,
    val group: String? = null, // small example, null
    val name: String? = null, // Cartão Mastercard
    val img: String? = null,


    @SerialName("card_user_name")
    val cardUsername: String? = null,

    val number: String? = null, // 9999 9999 9999 9999

    @SerialName("user_cpf")
    val userCpf: String? = null, // 99999999999

    @SerialName("valid_thru")
    val valid_thru: String? = null, // 01/30

    @SerialName("svs")
    val cvc: String? = null, // 999


    val token: String? = null, // "card_<token>"

    @SerialName("save_it")
    val saveIt: Boolean? = null,


    @SerialName("card_id")
    @JsonNames("payment_card_id")
    val cardId: String? = null, // "<uuid>"
)
