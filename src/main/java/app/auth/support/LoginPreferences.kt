package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object LoginPreferences : PreferenceHolder() {
    /**
     * A single boolean persisted through PreferenceHolder, declared false.
     */
    var loginIsFromCheckout by bindToPreferenceField(false)

    var loginIsFromCheckout2: Boolean get() = loginIsFromCheckout; set(value) { loginIsFromCheckout = value }

    /** The signed-in user's id, as users/me last gave it (its uuid, else its number). */
    var userId by bindToPreferenceFieldNullable<String>()
}
