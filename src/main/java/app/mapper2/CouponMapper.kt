/*
 * Maps a domain CouponItem to the Coupon UI model. Its value, minimum order and validity become
 * display text, and the tag colors are chosen from the coupon type. Resources supplies the
 * localized minimum-order strings.
 */
package app.mapper2

import android.content.res.Resources
import app.coupon.navigation.CouponStrings
import mapper.Mapper
import app.util2.formatCurrency
import app.util2.formatDecimal
import app.util2.formatDate
import coupon.Coupon
import app.theme.ColorPalette
import app.coupon2.CouponType
import coupons.CouponItem

class CouponMapper(
    private val resources: Resources
) : Mapper<CouponItem, Coupon> {

    override fun map(from: CouponItem): Coupon =
        from.run {
            Coupon(
                title = code,
                value = when {
                    // isPercentage picks the unit: percentage values get a trailing % sign, and
                    // all others are formatted as currency.
                    isPercentage -> "${value.formatDecimal()}%"
                    else -> value.formatCurrency()
                },
                rules = rules.description,
                description = when {
                    // Only a strictly positive minimum order gets the text that carries the
                    // amount; zero or below gets the no-minimum string.
                    minOrderValue > 0 -> resources.getString(
                        CouponStrings.couponMinimumOrder,
                        minOrderValue.formatCurrency()
                    )

                    else -> resources.getString(CouponStrings.noMinimumOrder)
                },
                condition = validity?.let {
                    it.formatDate()
                },
                hasExtraCondition = onlyApplicableOnFirstOrder,
                tag = when (type) {
                    // Only MuchPlusCouponType gets the StatusColors pair; every other type gets
                    // the BrandColors tone1 and tone3 pair.
                    CouponType.MuchPlusCouponType -> Coupon.Tag(contentColor = ColorPalette.StatusColors.tint1, backgroundColor = ColorPalette.StatusColors.tint2)
                    else -> Coupon.Tag(contentColor = ColorPalette.BrandColors.tone1, backgroundColor = ColorPalette.BrandColors.tone3)
                }
            )
        }

}
