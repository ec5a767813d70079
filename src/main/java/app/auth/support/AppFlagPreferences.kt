/*
 * Holds two persisted app flags through PreferenceHolder, each mirrored by a "2" property that
 * reads and writes the same stored value.
 */
package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object AppFlagPreferences : PreferenceHolder() {
    var hasRegisterPush by bindToPreferenceField(false)
    var setSourceCityID by bindToPreferenceField(true)

    var hasRegisterPush2: Boolean
        get() = hasRegisterPush
        set(value) {
            hasRegisterPush = value
        }

    var setSourceCityID2: Boolean
        get() = setSourceCityID
        set(value) {
            setSourceCityID = value
        }
}
