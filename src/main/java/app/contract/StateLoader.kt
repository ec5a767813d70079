package app.contract

import address2.GeoLocation

/** Gives the user's stored location, or null while none is stored. */
interface StateLoader {
    suspend fun loadState(): GeoLocation?
}
