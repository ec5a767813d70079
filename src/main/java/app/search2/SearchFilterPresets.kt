package app.search2

import app.ids.ThemeIds
import br.com.jalvirel.gastro.modules.search.ui.UiSearchError
import resources.ContentStyle
import resources.IconResources

/**
 * Error presets for each search mode. Only promoSearch sets single to true.
 */
val defaultSearch = UiSearchError.ResDescribed(
    idSheet = ThemeIds.themeSheet,
    idDialog = ThemeIds.themeDialog,
    icon = IconResources.search,
    single = false,
)

/**
 * Delivery and pickup share the same idSheet and differ only in idDialog and icon.
 */
val deliverySearch = UiSearchError.ResDescribed(
    idSheet = ContentStyle.title,
    idDialog = ThemeIds.themeCard,
    icon = IconResources.delivery,
    single = false,
)

val pickupSearch = UiSearchError.ResDescribed(
    idSheet = ContentStyle.title,
    idDialog = ThemeIds.themeChip,
    icon = IconResources.pickup,
    single = false,
)

val promoSearch = UiSearchError.ResDescribed(
    idSheet = ContentStyle.title,
    idDialog = ContentStyle.message,
    icon = IconResources.promo,
    single = true,
)
