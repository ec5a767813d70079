/*
 * Persists two booleans, both false until written, that ThemeManager.applyTheme sets to record
 * whether the last themed activity was a CoreActivity or a CompanyActivity.
 */
package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object ThemePreferences : PreferenceHolder() {
    var isDarkThemeCore by bindToPreferenceField(false)
    var isDarkThemeCompany by bindToPreferenceField(false)

    var isDarkThemeCore2: Boolean get() = isDarkThemeCore; set(value) { isDarkThemeCore = value }
    var isDarkThemeCompany2: Boolean get() = isDarkThemeCompany; set(value) { isDarkThemeCompany = value }
}
