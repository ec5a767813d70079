/*
 * Describes a coupon decoded with kotlinx.serialization, with optional nested rules.
 */
package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, code and value are required; keys such as min_order_value map to renamed properties,
 * and absent optional keys become null.
 */
@Serializable
data class RemoteCoupon(
    val id: String,
    val code: String,
    val description: String? = null,
    @SerialName("first_order")
    val onlyValidForFirstOrder: Boolean? = null,
    @SerialName("min_order_value")
    val minimumOrder: Float? = null,
    @SerialName("validity")
    val expiresAt: String? = null,
    @SerialName("percent")
    val isPercentage: Boolean? = null,
    val value: Float,
    val rules: RulesDto? = null,
    val type: String? = null
)
