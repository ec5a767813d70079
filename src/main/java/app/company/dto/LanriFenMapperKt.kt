/*
 * Public extensions turn a CompanyDto into display models: badges, delivery info, an optional
 * highlight and icons, each delegating to a private mapper.
 */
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
 * Null badges gives an empty list; a missing campaignId becomes an empty string.
 */
private fun CompanyDto.mapTags() = badges?.map { serializer ->
    CampaignBadge(
        id = serializer.id.orEmpty(),
        imageUrl = serializer.imageUrl
    )
} ?: listOf()

private fun CompanyDto.mapRatings(): Delivery2 {
    val fee = deliveryFee
    val time = deliveryTime
    val dist = distance

    // Unavailable only when fee, time and distance are all null; if any one is set, Info carries
    // all three, with missing ones left null.
    return if (fee == null && time == null && dist == null)
        Delivery2.Unavailable
    else
        Delivery2.Info(
            time = time,
            distance = dist,
            fee = fee
        )
}

private fun CompanyDto.mapHighlight(): Highlight? {
    // No highlight gives null; the type string goes through HighlightType.fromKey.
    val h = highlight ?: return null

    return Highlight(
        title = h.title,
        backgroundColor = h.backgroundColor,
        tintColor = h.tintColor,
        type = HighlightType.fromKey(h.type),
        icon = h.icon
    )
}

private fun CompanyDto.mapIcons(): List<CompanyIcon> {
    // Non-empty explicit icons win; an empty list falls through to the payment check, same as
    // null.
    icons?.map(::mapIcon)
    ?.takeIf { it.isNotEmpty() }
    ?.let { return it }

    // Without explicit icons, online or PIX payment shows a card icon
    paymentMethods?.forEach { method ->
        when (method.type?.uppercase()) {
            "ONLINE", "PIX" -> return listOf(CompanyIcon(name = "card-icon"))
        }
    }

    // Reached when there are no explicit icons and no ONLINE or PIX method in any letter case.
    return emptyList()
}

private fun mapIcon(icon: IconDto): CompanyIcon {
    return CompanyIcon(name = icon.name, tint = icon.tint)
}
