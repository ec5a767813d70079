/*
 * Persists the chosen location and a separate last location through PreferenceHolder, covering
 * type, coordinates, names, city, state and id. Each field keeps its own stored value, so writing
 * a current-location field never changes its last-location counterpart. Any copy from one to the
 * other has to be made by explicit writes.
 */
package app.auth.support

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

/**
 * Each public "2" property passes straight through to its private preference, so every read and
 * write goes through PreferenceHolder with no copy held here.
 */
object LocationPreferences : PreferenceHolder() {
    var locationType by bindToPreferenceFieldNullable<String>()
    /**
     * Coordinates are stored as Float rather than Double. A coordinate that was never written
     * reads 0.0f, which looks the same as a stored zero.
     */
    var locationLatitude by bindToPreferenceField(0.0f)
    var locationLongitude by bindToPreferenceField(0.0f)
    var locationName by bindToPreferenceFieldNullable<String>()
    var locationFullName by bindToPreferenceFieldNullable<String>()
    /**
     * The last-location coordinates have their own 0.0f defaults and do not depend on the current
     * ones.
     */
    var lastLocationLatitude by bindToPreferenceField(0.0f)
    var lastLocationLongitude by bindToPreferenceField(0.0f)
    var lastLocationName by bindToPreferenceFieldNullable<String>()
    var namePopUp by bindToPreferenceFieldNullable<String>()
    /**
     * Reads 0 when it has never been written.
     */
    var locationId by bindToPreferenceField(0)
    var locationCity by bindToPreferenceFieldNullable<String>()
    var lastLocationCity by bindToPreferenceFieldNullable<String>()
    var locationState by bindToPreferenceFieldNullable<String>()

    /**
     * These pass-throughs keep the types and nullability of the fields they wrap. A null String
     * read therefore means the field was never set or was set to null.
     */
    var locationType2: String? get() = locationType; set(value) { locationType = value }
    var locationLatitude2: Float get() = locationLatitude; set(value) { locationLatitude = value }
    var locationLongitude2: Float get() = locationLongitude; set(value) { locationLongitude = value }
    var locationName2: String? get() = locationName; set(value) { locationName = value }
    var locationFullName2: String? get() = locationFullName; set(value) { locationFullName = value }
    var lastLocationLatitude2: Float get() = lastLocationLatitude; set(value) { lastLocationLatitude = value }
    var lastLocationLongitude2: Float get() = lastLocationLongitude; set(value) { lastLocationLongitude = value }
    var lastLocationName2: String? get() = lastLocationName; set(value) { lastLocationName = value }
    var locationId2: Int get() = locationId; set(value) { locationId = value }
    var locationCity2: String? get() = locationCity; set(value) { locationCity = value }
    var lastLocationCity2: String? get() = lastLocationCity; set(value) { lastLocationCity = value }
    var locationState2: String? get() = locationState; set(value) { locationState = value }
}
