/*
 * Converts a RemoteCoupon to a SellingCoupon positionally. A null value or maxDiscount becomes
 * 0.0, a null isPercentage becomes false, and missing rules give an empty description.
 */
package coupon

import app.coupon2.SellingCoupon
import mapper.Mapper

class CouponMapper2 : Mapper<RemoteCoupon, SellingCoupon> {
    override fun map(from: RemoteCoupon) = SellingCoupon(
        from.code,
        from.value ?: 0.0,
        from.maxDiscount ?: 0.0,
        from.isPercentage == true,
        from.rules?.description ?: ""
    )
}
