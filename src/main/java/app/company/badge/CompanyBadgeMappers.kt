/*
 * Converts between the coupon model, the company badge response and campaign data: coupons go out
 * to responses, and responses or campaigns come back as coupons. The three coupon builders share
 * the same fallback rules. Null text becomes an empty string. An action type of "link" becomes a
 * link action, and any other type, including null, becomes a filter action. An end date becomes a
 * localized expiration line only when it is present.
 */
package app.company.badge

import badges.BadgeStringRes
import android.content.Context
import app.api2.ActionLink
import app.api2.Campaign
import app.util.formatDate
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import coupon3.Coupon2 as Coupon
import coupon3.CouponAction
import coupon3.CouponType

// Mapping functions
fun Coupon.toResponse(): CompanyBadgeResponse {
    return CompanyBadgeResponse().apply {
        this.id = this@toResponse.id
        this.name = title
        this.badgeImageUrl = imageUrl
        // The type holds the action's toString text, and a link is kept only for link actions, so
        // any other action carries a null link.
        this.action = ActionLink(
            type = this@toResponse.action.toString(),
            link = (this@toResponse.action as? CouponAction.LinkAction)?.link
        )
    }
}

fun CompanyBadgeResponse.toModel(context: Context): Coupon {
    val couponId = id ?: ""
    val couponTitle = name ?: ""
    val couponImageUrl = badgeImageUrl ?: ""
    // Only the exact string "TEMPORARY" maps to a percentage coupon; null or any other value, such
    // as "temporary", gives a fixed value coupon.
    val couponType = if (type == "TEMPORARY") CouponType.PercentageType else CouponType.FixedValueType


    val couponAction = when (action?.type) {
        "link" -> CouponAction.LinkAction(action?.link ?: "")
        else -> CouponAction.FilterAction
    }

    // The same description text fills both the description and the disclaimer of the built coupon.
    val desc = description ?: ""
    val exp = endDate?.let {
        context.getString(
            BadgeStringRes.expirationDate,
            it.formatDate("dd/MM/yyyy")
        )
    } ?: ""

    return Coupon(
        id = couponId,
        title = couponTitle,
        imageUrl = couponImageUrl,
        type = couponType,
        action = couponAction,
        description = desc,
        expiration = exp,
        disclaimer = desc
    )
}

fun CompanyBadgeResponse.toModelWithoutDate(): Coupon {
    val couponId = id ?: ""
    val couponTitle = name ?: ""


    val couponAction = when (action?.type) {
        "link" -> CouponAction.LinkAction(action?.link ?: "")
        else -> CouponAction.FilterAction
    }

    val desc = description ?: ""

    // No image URL, description or expiration is passed here, and the coupon is always of the
    // fixed value kind.
    return Coupon.createFixedValueCoupon(
        id = couponId,
        title = couponTitle,
        action = couponAction,
        disclaimer = desc,
    )
}

fun Campaign.toModelFromInfo(context: Context): Coupon {
    val couponId = campaignId ?: ""
    val couponTitle = name ?: ""
    val couponImageUrl = badgeImageUrl ?: ""


    val couponAction = when (action?.type) {
        "link" -> CouponAction.LinkAction(action?.link ?: "")
        else -> CouponAction.FilterAction
    }

    val desc = description ?: ""
    val exp = endDate?.let {
        context.getString(
            BadgeStringRes.expirationDate,
            it.formatDate("dd/MM/yyyy")
        )
    } ?: ""

    // Campaigns always become percentage coupons whatever their data says, and no disclaimer is
    // passed.
    return Coupon.createPercentageCoupon(
        id = couponId,
        title = couponTitle,
        imageUrl = couponImageUrl,
        action = couponAction,
        description = desc,
        expiration = exp
    )
}
