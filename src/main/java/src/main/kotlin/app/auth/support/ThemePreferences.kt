package app.auth.support

import app.preferences.BasePreferences

/**
 * Both flags are rewritten by ThemeManager.applyTheme from the activity's type, not from the
 * blackout flag.
 */
object ThemePreferences : BasePreferences() {
    private var isDarkThemeCore by preference(false)
    private var isDarkThemeCompany by preference(false)

    var isDarkThemeCore2: Boolean get() = isDarkThemeCore; set(value) { isDarkThemeCore = value }
    var isDarkThemeCompany2: Boolean get() = isDarkThemeCompany; set(value) { isDarkThemeCompany = value }
}
