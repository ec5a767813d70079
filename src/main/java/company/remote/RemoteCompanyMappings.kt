/*
 * Extension helpers that turn the nested parts of a remote company into listing models: badges, a
 * delivery state, an optional highlight and the icon list. Missing collections become empty lists,
 * and getTags falls back to a card icon derived from the payment methods.
 */
package company.remote

import app.company3.Highlight
import app.company3.HighlightType
import coupons.CampaignBadge
import coupons.CompanyIcon
import coupons.DeliveryState
import java.util.Locale

internal fun RemoteCompany.getBadges(): List<CampaignBadge> {
    // A badge with a null campaign id gets an empty string as its id.
    return this.badges?.map {
        CampaignBadge(
            imageUrl = it.imageUrl,
            id = it.id ?: ""
        )
    } ?: emptyList()
}

internal fun RemoteCompany.getDiscount(): DeliveryState {
    // Unavailable is returned only when fee, time and distance are all null. If even one is
    // present, Info is built and the others stay null.
    return if(this.deliveryFee == null && this.deliveryTime == null && this.distance == null) {
        DeliveryState.Unavailable
    } else {
        DeliveryState.Info(
            time = this.deliveryTime,
            distance = this.distance,
            fee = this.deliveryFee
        )
    }
}

internal fun RemoteCompany.getAddress(): Highlight? {
    return this.highlight?.let {
        Highlight(
            it.type.let { type -> HighlightType.fromKey(type) },
            it.title,
            it.backgroundColor,
            it.tintColor,
            it.icon,
        )
    }
}

internal fun RemoteCompany.getTags(): List<CompanyIcon> {
    val icons = this.icons?.map { icon ->
        CompanyIcon(
            name = icon.name,
            tint = icon.tint
        )
    }.takeIf {
        // An empty icon list is turned into null, so the payment-method fallback below still runs.
        it?.isNotEmpty() == true
    }

    if (!icons.isNullOrEmpty()) return icons

    // Without explicit icons, online or PIX payment gets the card icon
    val paymentsList = paymentMethods

    if(paymentsList != null) {
        for(payment in paymentsList) {
            // The comparison is case-insensitive under Locale.ROOT, so "pix" or "Online" match.
            // The first match returns a single card icon.
            if(payment.type?.uppercase(Locale.ROOT) == "ONLINE" || payment.type?.uppercase(
                    Locale.ROOT
                ) == "PIX") {
                return listOf(CompanyIcon("card-icon"))
            }
        }
    }
    return emptyList()
}
