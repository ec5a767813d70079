/*
 * Turns a CouponCompany into the UiCompany shown on screen, formatting its numbers into display
 * strings and handing the delivery and highlight fields to the extension functions in
 * CompanyMappers. Resources is used only for the localized minimum-order text.
 */
package app.mapper2

import android.content.res.Resources
import app.company.ui.UiCompany
import app.company.ui.UiIcon
import app.coupon.navigation.CouponStrings
import mapper.Mapper
import app.util2.formatCurrency
import app.util2.formatDecimal
import coupon.icons.CouponIconIds
import coupons.CouponCompany
import app.util2.parseColorOrNull

class CompanyDetailsMapper(
    private val resources: Resources
) : Mapper<CouponCompany, UiCompany> {

    override fun map(from: CouponCompany): UiCompany =
        from.run {
            UiCompany(
                uuid = uuid,
                name = name,
                categories = categories,
                imageUrl = image,
                rating = rating?.formatDecimal(),
                cookingTime = cookingTime?.let { "${it.formatDecimal()} min" },
                minimumOrder = minimumOrderPrice.takeIf { it > 0 }?.let {
                    // A minimum order price of zero or less yields null, so no minimum-order text
                    // is shown.
                    resources.getString(
                        CouponStrings.companyMinimumOrder,
                        it.formatCurrency()
                    )
                },
                couponsCount = availableCouponsCount,
                delivery = toDeliveryInfo(),
                highlight = toCompanyBrand(),
                badgeUrls = campaigns.mapNotNull { it.imageUrl },
                isOnline = isOnline,
                isNew = isNew,
                icons = icons
                    ?.mapNotNull { icon ->
                        CouponIconIds.getIconId(icon.name)?.let {
                            // Icons whose name CouponIconIds does not resolve are dropped, a tint
                            // that fails to parse becomes null, and a null icon list becomes an
                            // empty one.
                            UiIcon(
                                res = it,
                                tint = icon.tint?.parseColorOrNull()
                            )
                        }
                    }.orEmpty(),
                type = type.toString()
            )
        }

}
