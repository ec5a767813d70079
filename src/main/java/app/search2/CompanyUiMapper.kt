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
        // Categories without a name are dropped.
        val categories = from.categories.mapNotNull { it.name }
        // Company-level time, kept separate from the delivery eta built in toEstimate.
        val eta = from.deliveryTime?.toFloat()?.let { formatDecimal(it) + " min" }
        val rating = from.rating?.let { formatDecimal(it) }
        // A non-positive minimum order is not shown
        val minimumOrder = from.minimumOrder
            .takeIf { it.toFloat() > 0 }
            ?.let { "Mínimo " + it.toFloat().formatCurrency() }
        val estimate = from.toEstimate()
        val highlight = from.toCompanyHeader()
        // Badges whose icon has no known id are dropped, and a missing or unparsable color gives a
        // null tint.
        val badges = from.badges.mapNotNull { badge ->
            CouponIconIds.getIconId(badge.icon)?.let { iconId ->
                UiIcon(iconId, badge.color?.let { parseColorOrNull(it) })
            }
        }

        // The arguments are positional, so their order must match the UiCompany constructor.
        return UiCompany(
            from.name,
            from.description,
            from.tags,
            from.logo,
            rating,
            eta,
            minimumOrder,
            from.isOpen,
            from.isNew,
            highlight,
            from.priority,
            estimate,
            categories,
            badges,
            from.id.toString(),
        )
    }
}

private fun Company2.toEstimate(): UiDelivery {
    // Any delivery that is not DeliveryInfo gives null texts and isDeliveryFree false.
    val info = delivery as? Delivery2.DeliveryInfo

    val eta = info?.time?.toFloat()?.let { formatDecimal(it) + " min" }
    val fee = info?.fee?.let { it.formatCurrency() }
    val distance = info?.distance?.toFloat()?.let { formatDecimal(it) + " km" }
    // A null isFree counts as not free.
    val isDeliveryFree = info?.isFree == true

    return UiDelivery(
        distance = distance,
        eta = eta,
        fee = fee,
        isDeliveryFree = isDeliveryFree,
    )
}

/**
 * With no highlight the result is null, and missing or unparsable colors fall back to fixed
 * defaults.
 */
private fun Company2.toCompanyHeader(): UiHighlight? {
    return highlight?.let { header ->
        UiHighlight(
            type = HighlightType.fromKey(header.type.key),
            title = header.title,
            icon = CouponIconIds.getIconId(header.icon),
            tint = parseColorOrNull(header.tintColor) ?: Color(0xFF0D8236),
            backgroundColor = parseColorOrNull(header.backgroundColor) ?: Color(0xFFF3FAF5),
        )
    }
}
