package app.company.dto

import app.company3.CampaignBadge
import app.company3.CompanyIcon
import app.company3.Delivery2
import app.company3.Highlight
import app.company3.HighlightType

fun CompanyDto.tags() = mapTags()

fun CompanyDto.ratings() = mapRatings ()

fun CompanyDto.highlight() = mapHighlight()
fun CompanyDto.icons() = mapIcons()

/**
 * Null childSerializers gives an empty list; a missing campaignId becomes an empty string.
 */
private fun CompanyDto.mapTags() = childSerializers?.map { serializer ->
    CampaignBadge(
        campaignID = serializer.campaignId.orEmpty(),
        imageUrl = serializer.badgeImageUrl
    )
} ?: listOf()

private fun CompanyDto.mapRatings(): Delivery2 {
    val fee = deliveryFee
    val time = deliveryTime
    val dist = distance

    // Unavailable only when fee, time and distance are all null; one present value yields
    // DeliveryInfo with the others left null.
    return if (fee == null && time == null && dist == null)
        Delivery2.UnavailableDelivery
    else
        Delivery2.DeliveryInfo(
            deliveryTime = time,
            deliveryDistance = dist,
            fee = fee
        )
}

private fun CompanyDto.mapHighlight(): Highlight? {
    // No highlight means no highlight model.
    val h = highlight ?: return null

    return Highlight(
        title = h.title,
        backgroundColor = h.backgroundColor,
        textColor = h.tintColor,
        type = HighlightType.fromValue(h.type),
        icon = h.icon
    )
}

/**
 * Explicit icons win only when non-empty; an empty list falls through to the payment-method
 * fallback, returning at most one card icon.
 */
private fun CompanyDto.mapIcons(): List<CompanyIcon> {
    icons?.map(::mapIcon)
    ?.takeIf { it.isNotEmpty() }
    ?.let { return it }

    // Without explicit icons, online or PIX payment shows a card icon
    paymentMethods?.forEach { method ->
        when (method.type?.uppercase()) {
            "ONLINE", "PIX" -> return listOf(CompanyIcon(name = "card-icon"))
        }
    }

    return emptyList()
}

private fun mapIcon(icon: IconDto): CompanyIcon {
    return CompanyIcon(name = icon.name, tint = icon.tint)
}
