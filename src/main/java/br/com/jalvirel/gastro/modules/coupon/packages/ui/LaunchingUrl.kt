package br.com.jalvirel.gastro.modules.coupon.packages.ui

/**
 * A URL the coupon-package screens ask to open: an app deep link, or a web page in a custom tab.
 */
sealed interface LaunchingUrl {
    val url: String

    data class NavigationEvent(override val url: String) : LaunchingUrl

    data class CustomTab(override val url: String) : LaunchingUrl
}
