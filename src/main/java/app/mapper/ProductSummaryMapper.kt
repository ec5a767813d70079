/*
 * Converts a domain coupon into the display coupon model, turning numbers into formatted strings
 * and choosing a badge from the coupon type. The Resources passed in supply the localized
 * minimum-price labels, so they must match the current configuration.
 */
package app.mapper

import android.content.res.Resources
import app.coupon2.CouponType
import app.coupon3.Coupon2
import app.util2.formatCurrency
import app.util2.formatDate
import app.util2.formatDecimal
import br.com.jalvirel.gastro.R
import couponmodel.CouponBadge
import mapper.Mapper

internal class ProductSummaryMapper(
    private val resources: Resources
) : Mapper<app.coupon3.Coupon2, couponmodel.Coupon2> {

    override fun map(
        from: Coupon2
    ): couponmodel.Coupon2 {
        return couponmodel.Coupon2(
            couponId = from.couponId,
            couponCode = from.couponCode,
            discountValue = when {
                // Percentage coupons add a percent sign after the formatted decimal. All other
                // coupons format the value as currency.
                from.isPercentage -> "${from.value.formatDecimal()}%"
                else -> from.value.formatCurrency()
            },
            conditions = from.rules.description,
            minimumPriceDescription = when {
                // Only a strictly positive minimum is shown with its amount. Zero or a negative
                // value falls to the unavailable label.
                from.minOrderValue > 0 ->
                    resources.getString(
                        /* id = */ R.string.coupon_label_minimum_price,
                        /* ...formatArgs = */ from.minOrderValue.formatCurrency()
                    )

                else -> resources.getString(
                    /* id = */ R.string.coupon_label_minimum_price_unavailable
                )
            },
            expiration = from.validity?.let { it.formatDate() },
            isOnlyAvailableToFirstOrder = from.isOnlyApplicableOnFirstOrder,
            badge = when (from.couponType) {
                // Only Plus coupons get a named badge, and every other type gets none.
                CouponType.Plus -> CouponBadge.Custom(name = "Club+")
                else -> CouponBadge.None
            }
        )
    }
}
