/*
 * Extension functions that CompanyDetailsMapper calls to build the delivery and highlight parts of
 * a UiCompany from a CouponCompany. Highlight colors that are absent or fail to parse fall back to
 * fixed default colors.
 */
package app.mapper2

import br.com.jalvirel.gastro.modules.company.ui.HighlightType
import app.company.ui.UiDelivery
import app.company.ui.UiHighlight
import coupons.CouponCompany
import coupons.DeliveryState
import androidx.compose.ui.graphics.Color
import app.util2.formatCurrency
import app.util2.formatDecimal
import app.util2.parseColorOrNull

internal fun CouponCompany.toDeliveryInfo(): UiDelivery {
    // Any delivery state other than Info gives all-null fields and isFreeDelivery false.
    val info = delivery as? DeliveryState.Info
    // Distance and time must be positive to be shown, but any non-null fee is formatted, including
    // a fee of zero.
    return UiDelivery(
        distance = info?.distance?.takeIf { it > 0 }?.let { "${it.formatDecimal()} km" },
        fee = info?.fee?.let { it.formatCurrency() },
        time = info?.time?.takeIf { it > 0 }?.let { "${it.formatDecimal()} min" },
        isDeliveryFree = info?.isFreeDelivery() ?: false,
    )
}

internal fun CouponCompany.toCompanyBrand(): UiHighlight? {
    val h = highlight ?: return null
    return UiHighlight(
        type = HighlightType.fromKey(h.type.key),
        title = h.title,
        tint = h.tintColor?.parseColorOrNull()
            ?: HighlightTintDefault,
        background = h.backgroundColor?.parseColorOrNull()
            ?: HighlightBackgroundDefault,
    )
}

/**
 * Each getter builds a new Color on every read. In this file they are used only when the
 * highlight's own color is null or does not parse.
 */
private val HighlightBackgroundDefault: Color get() = Color(0xFFF3FAF5)
private val HighlightTintDefault: Color get() = Color(0xFF0D8236)
