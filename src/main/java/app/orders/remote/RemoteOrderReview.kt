/*
 * Serializable order review. Every field defaults to null, so missing keys still decode, and
 * SerialName maps the snake_case JSON keys to camelCase properties.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteOrderReview(
    val id: String? = null,
    @SerialName("company_id")
    val companyId: String? = null,
    @SerialName("score_order")
    val orderScore: Float? = null,
    @SerialName("score_company")
    val companyScore: Float? = null,
    val score: Float? = null,
    val date: String? = null,
    val description: String? = null
)
