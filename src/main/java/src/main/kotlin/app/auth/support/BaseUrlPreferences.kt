package app.auth.support

import app.preferences.BasePreferences

object BaseUrlPreferences : BasePreferences() {
    /**
     * Nullable preference, so readers must handle a null base URL.
     */
    private var baseUrl by nullablePreference<String>()

    var baseUrl2: String? get() = baseUrl; set(value) { baseUrl = value }
}
