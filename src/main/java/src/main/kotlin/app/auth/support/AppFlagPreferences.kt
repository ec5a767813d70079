package app.auth.support

import app.preferences.BasePreferences

/**
 * setSourceCityID is declared true and hasRegisterPush false. Each public "2" property reads or
 * writes its private preference directly.
 */
object AppFlagPreferences : BasePreferences() {
    private var hasRegisterPush by preference(false)
    private var setSourceCityID by preference(true)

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
