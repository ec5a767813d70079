package app.home.company

import androidx.compose.ui.graphics.Color
import app.company.IconDto
import app.company.CompanyNewHome
import app.company.ui.UiCompany
import app.company.ui.UiDelivery
import app.company.ui.UiHighlight
import app.company.ui.UiIcon
import app.util2.formatCurrency
import app.util2.formatDecimal
import app.util2.parseColorOrNull
import br.com.jalvirel.gastro.modules.company.ui.HighlightType
import checkout2.PaymentMethod
import coupon.icons.CouponIconIds

/**
 * Defaults for toHighlight when a server colour is missing or does not parse: this one for text,
 * accentColor for background.
 */
private val fallbackColor = Color(0xFF0D8236)
private val accentColor = Color(0xFFF3FAF5)
/**
 * Shown only when no company icon maps to a known id but an online or pix payment method is
 * accepted.
 */
private val defaultTagList = listOf(UiIcon(CouponIconIds.cardIconId))



private fun CompanyNewHome.toDeliveryInfo(): UiDelivery {
    val distance = this.distance?.let { "${it.formatDecimal()} km" }
    val fee = this.deliveryFee?.let { it.formatCurrency() }
    val time = this.deliveryTime?.let { "${it.formatDecimal()} min" }
    // Fees up to 0.01 count as free, so 0.0 and 0.01 are free and 0.02 is not; a null fee is never
    // free.
    val isFree = (this.deliveryFee != null && this.deliveryFee <= 0.01)
    return UiDelivery(
        distance = distance,
        fee = fee,
        time = time,
        isDeliveryFree = isFree
    )
}



fun CompanyNewHome.toHighlight(): UiHighlight? {
    return highlight?.let {
        // Any exception while building the highlight gives a null highlight instead of failing the
        // whole company mapping.
        runCatching {
            UiHighlight(
                type = HighlightType.fromKey(it.type),
                title = it.title,
                background = it.backgroundColor?.parseColorOrNull() ?: accentColor,
                tint = it.tintColor?.parseColorOrNull() ?: fallbackColor,
                iconRes = it.icon?.let(CouponIconIds::getIconId)

            )
        }.getOrNull()
    }
}

private fun CompanyNewHome.toTagList(): List<UiIcon> {
    val iconList =
        icons?.mapNotNull { icon ->
            icon.toCategoryTag()
        }.orEmpty()

    // Mapped icons take priority; icons whose name has no icon id are dropped, and only an empty
    // result falls through to the payment check.
    return when {
        iconList.isNotEmpty() -> iconList
        paymentMethods?.any {
            // The type is uppercased before comparing; a null type never matches.
            val method = it.type?.uppercase()
            method == PaymentMethod.getOnline() || method == PaymentMethod.getPix()
        } == true -> defaultTagList

        else -> emptyList()
    }
}


/**
 * Converts a [CompanyNewHome] object to a [UiCompany] object for UI presentation.
 *
 * Maps basic company information including ID, name, categories, image, rating,
 * cooking time, minimum order, super status, new status, and formats prices.
 *
 * @receiver The [CompanyNewHome] object to be converted.
 * @return A [UiCompany] object for UI presentation.
 */
fun CompanyNewHome.toCompanyUi(): UiCompany {
    // Missing id, name and image become empty strings, isOnline follows the company's online flag, and the minimum
    // order is prefixed, e.g. "Mínimo " plus the formatted price.
    return UiCompany(
        uuid = this.uuid.orEmpty(),
        name = this.name.orEmpty(),
        categories = this.categories?.mapNotNull { it.name }.orEmpty(),
        imageUrl = this.image.orEmpty(),
        rating = this.score?.formatDecimal(),
        cookingTime = this.cookingTime?.let { "${it.formatDecimal()} min" },
        minimumOrder = this.minimumOrderPrice?.toFloat()?.formatCurrency()?.let { "Mínimo $it" },
        isOnline = this.isOnline == true,
        isNew = this.isNew == true,
        highlight = this.toHighlight(),
        couponsCount = this.coupons,
        delivery = toDeliveryInfo(),
        badgeUrls = this.badges?.mapNotNull { it.badgeImageUrl }.orEmpty(),
        icons = toTagList()
    )
}

private fun IconDto.toCategoryTag(): UiIcon? {
    return CouponIconIds.getIconId(name)?.let {
        UiIcon(it, tint?.parseColorOrNull())
    }
}
