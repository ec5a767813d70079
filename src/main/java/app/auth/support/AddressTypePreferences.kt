/*
 * Keeps one nullable address type string in persisted preferences.
 */
package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object AddressTypePreferences : PreferenceHolder() {
    var typeAddress: String? by bindToPreferenceFieldNullable()
}
