/*
 * Describes one coupon as decoded from the remote payload, with snake_case keys mapped onto Kotlin
 * property names.
 */
package coupon.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, code and value have no defaults, so only they must appear in the payload; every other
 * field falls back to null.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.listing.data.remote.model.RemoteCoupon")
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
    val rules: RemoteRules? = null,
    val type: String? = null,
)
