/*
 * Card holder and card data that Gson maps to snake_case JSON keys such as holder_name and
 * exp_month; expiry month and year are integers.
 */
package card.tokenization.model

import com.google.gson.annotations.SerializedName

data class CreditCard(
    @SerializedName("holder_name") val holderName: String,
    @SerializedName("holder_document") val holderDocument: String,
    @SerializedName("number") val number: String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("exp_month") val expirationMonth: Int,
    @SerializedName("exp_year") val expirationYear: Int
)
