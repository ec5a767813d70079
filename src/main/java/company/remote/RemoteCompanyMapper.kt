/*
 * Converts one remote company into the coupon listing's company model. Missing minimum order,
 * pickup, online and new values default to zero or false. Delivery, badges, highlight and icons
 * are built by the extension functions in RemoteCompanyMappings.
 */
package company.remote

import app.company3.CompanyType
import coupons.CouponCompany
import mapper.Mapper

internal object RemoteCompanyMapper : Mapper<RemoteCompany, CouponCompany> {
    override fun map(from: RemoteCompany): CouponCompany {
        val partnerIntegration = from.partnerIntegration
        // Without a partnerIntegration value the type is DmCompanyType; otherwise
        // CompanyType.fromValue decides it.
        val type = partnerIntegration?.let { CompanyType.fromValue(it) } ?: CompanyType.DmCompanyType
        return CouponCompany(
            uuid = from.uuid,
            name = from.name,
            image = from.imageUrl,
            rating = from.score,
            cookingTime = from.cookingTime,
            minimumOrderPrice = from.minimumOrderPrice ?: 0f,
            canPickup = from.canPickup ?: false,
            isOnline = from.isOnline ?: false,
            isNew = from.isNew ?: false,
            delivery = from.getDiscount(),
            availableCouponsCount = from.availableCouponsCount,
            categories = from.categories?.mapNotNull { it.name } ?: emptyList(),
            campaigns = from.getBadges(),
            highlight = from.getAddress(),
            icons = from.getTags(),
            type = type
        )
    }
}
