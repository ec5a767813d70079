/*
 * Serializable pairing of a RemoteCoupon with a discount amount. The explicit SerialName keeps its
 * serial type name independent of this package.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.data.model.RemoteValidatedCoupon")
data class RemoteValidatedCoupon(
    val coupon: RemoteCoupon,
    val discount: Double,
)
