/*
 * Maps a selling coupon to its UI model, attaching a default info value.
 */
package coupon.mapping

import couponui.Coupon2
import couponui.CouponInfo
import app.coupon2.SellingCoupon
import app.util2.formatCurrency
import app.util2.formatDecimal
import mapper.Mapper

class CouponInfoMapper : Mapper<SellingCoupon, Coupon2> {

    override fun map(from: SellingCoupon): Coupon2 {
        // A percentage discount becomes the decimal-formatted number followed by " %", with a
        // space; any other discount uses the currency formatter.
        return Coupon2(
            code = from.code,
            discount = if(from.isPercentage)
                      "${from.discount.formatDecimal()} %"
                    else
                      from.discount.formatCurrency(),
            rules = from.rules,
            info = CouponInfo.Default()
        )
    }
}
