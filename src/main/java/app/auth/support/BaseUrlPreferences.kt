package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object BaseUrlPreferences : PreferenceHolder() {
    /**
     * Nullable preference, so readers must handle a null base URL.
     */
    var baseUrl by bindToPreferenceFieldNullable<String>()

    var baseUrl2: String? get() = baseUrl; set(value) { baseUrl = value }

    /** The realtime tracking socket's address in a debuggable build (ApiUrls.realtimeUrl). */
    var realtimeUrl by bindToPreferenceFieldNullable<String>()
}
