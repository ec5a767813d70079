package app.search2

import app.ids.ThemeIds
import br.com.jalvirel.gastro.modules.search.ui.UiSearchError
import resources.ContentStyle
import resources.IconResources

object SearchFilterPresets {
    /**
     * Error presets for each search mode. Only promoSearch can be tried again.
     */
    val defaultSearch = UiSearchError.ResDescribed(
        titleRes = ThemeIds.themeSheet,
        messageRes = ThemeIds.themeDialog,
        iconRes = IconResources.search,
        canTryAgain = false,
    )

    /**
     * Delivery and pickup share the same title and differ only in message and icon.
     */
    val deliverySearch = UiSearchError.ResDescribed(
        titleRes = ContentStyle.title,
        messageRes = ThemeIds.themeCard,
        iconRes = IconResources.delivery,
        canTryAgain = false,
    )

    val pickupSearch = UiSearchError.ResDescribed(
        titleRes = ContentStyle.title,
        messageRes = ThemeIds.themeChip,
        iconRes = IconResources.pickup,
        canTryAgain = false,
    )

    val promoSearch = UiSearchError.ResDescribed(
        titleRes = ContentStyle.title,
        messageRes = ContentStyle.message,
        iconRes = IconResources.promo,
        canTryAgain = true,
    )
}
