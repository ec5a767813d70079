package app.contract

import address2.GeoLocation
import app.auth.support.LocationPreferences

/** Reads the location stored in LocationPreferences; 0/0 means none is stored. */
object StateLoaderImpl : StateLoader {
    override suspend fun loadState(): GeoLocation? {
        val latitude = LocationPreferences.locationLatitude2
        val longitude = LocationPreferences.locationLongitude2
        if (latitude == 0f && longitude == 0f) return null
        return GeoLocation(latitude.toDouble(), longitude.toDouble())
    }
}
