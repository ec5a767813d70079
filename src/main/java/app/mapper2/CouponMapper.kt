package app.mapper2

import android.content.res.Resources
import app.coupon.navigation.CouponStrings
import mapper.Mapper
import app.util2.formatCurrency
import app.util2.formatDecimal
import app.util2.formatDate
import app.coupon.model.Coupon2
import app.coupon.model.CouponStyle
import app.coupon2.CouponType
import coupons.CouponItem

class CouponMapper(
    private val resources: Resources
) : Mapper<CouponItem, Coupon2> {

    override fun map(from: CouponItem): Coupon2 =
        from.run {
            Coupon2(
                code = code,
                amount = when {
                    // Percentage coupons show the value with a percent sign; others show it as
                    // currency.
                    isPercentage -> "${formatDecimal(value)}%"
                    else -> value.formatCurrency()
                },
                rules = rules.text,
                minimumOrderValue = when {
                    // A minimum of zero or less shows the no-minimum text rather than nothing.
                    minOrderValue > 0 -> resources.getString(
                        CouponStrings.couponMinimumOrder,
                        minOrderValue.formatCurrency()
                    )

                    else -> resources.getString(CouponStrings.noMinimumOrder)
                },
                validity = validity?.let {
                    // A missing validity stays null.
                    it.formatDate()
                },
                isFirstOrder = isOnlyApplicableOnFirstOrder,
                style = when (type) {
                    // Only MuchPlusCouponType gets the MuchPlus style; every other type is
                    // Standard.
                    CouponType.MuchPlusCouponType -> CouponStyle.MuchPlus()
                    else -> CouponStyle.Standard
                }
            )
        }

}
