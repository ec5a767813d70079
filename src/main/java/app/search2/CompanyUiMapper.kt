/*
 * Turns a Company2 into the UiCompany shown on screen, formatting numbers into display strings and
 * resolving icon names to ids through CouponIconIds. map fills the top-level fields itself and
 * hands the delivery block to toEstimate and the optional highlight to toCompanyHeader. Both are
 * private extensions on Company2. Optional source values that are missing become null strings, not
 * defaults. The exception is the highlight colours, which fall back to fixed colours.
 */
package app.search2

import androidx.compose.ui.graphics.Color
import app.company.ui.UiCompany
import app.company.ui.UiDelivery
import app.company.ui.UiHighlight
import app.company.ui.UiIcon
import app.company3.Company2
import app.company3.Delivery2
import coupon.icons.CouponIconIds
import app.util2.formatCurrency
import app.util2.formatDecimal
import app.util2.parseColorOrNull
import br.com.jalvirel.gastro.modules.company.ui.HighlightType
import mapper.Mapper

object CompanyUiMapper : Mapper<Company2, UiCompany> {
    override fun map(from: Company2): UiCompany {
        // A null cooking time gives a null eta; otherwise the eta is the decimal-formatted value
        // followed by " min".
        val eta = from.cookingTime?.let { it.formatDecimal() + " min" }
        val rating = from.rating?.formatDecimal()
        // A non-positive minimum order is not shown
        val minimumOrder = from.minimumOrderPrice
            .takeIf { it > 0 }
            ?.let { "Mínimo " + it.formatCurrency() }
        val estimate = from.toEstimate()
        val highlight = from.toCompanyHeader()
        // Icons whose name has no known id are dropped, and a missing or unparsable tint gives a
        // null tint.
        val badges = from.icons.mapNotNull { icon ->
            CouponIconIds.getIconId(icon.name)?.let { iconId ->
                UiIcon(iconId, icon.tint?.parseColorOrNull())
            }
        }

        return UiCompany(
            uuid = from.uuid,
            name = from.name,
            categories = from.categories,
            imageUrl = from.image,
            rating = rating,
            cookingTime = eta,
            minimumOrder = minimumOrder,
            isOnline = from.isOnline,
            isNew = from.isNew,
            highlight = highlight,
            couponsCount = from.availableCouponsCount,
            delivery = estimate,
            badgeUrls = from.campaigns.mapNotNull { it.imageUrl },
            icons = badges,
            type = from.companyType.toString(),
        )
    }
}

private fun Company2.toEstimate(): UiDelivery {
    // Any delivery that is not Info gives null texts and isDeliveryFree false.
    val info = delivery as? Delivery2.Info

    // Time, fee and distance are each null on their own when the matching Info field is null.
    val eta = info?.time?.let { it.formatDecimal() + " min" }
    val fee = info?.fee?.let { it.formatCurrency() }
    val distance = info?.distance?.let { it.formatDecimal() + " km" }
    // A null isFree counts as not free.
    val isDeliveryFree = info?.isFree == true

    return UiDelivery(
        distance = distance,
        time = eta,
        fee = fee,
        isDeliveryFree = isDeliveryFree,
    )
}

/**
 * Returns null when the company has no highlight. An icon name with no known id gives a null
 * iconRes. A missing or unparsable tint or background falls back to a fixed colour.
 */
private fun Company2.toCompanyHeader(): UiHighlight? {
    return highlight?.let { header ->
        UiHighlight(
            type = HighlightType.fromKey(header.type.key),
            title = header.title,
            iconRes = header.icon?.let { CouponIconIds.getIconId(it) },
            tint = header.tintColor?.parseColorOrNull() ?: Color(0xFF0D8236),
            background = header.backgroundColor?.parseColorOrNull() ?: Color(0xFFF3FAF5),
        )
    }
}
