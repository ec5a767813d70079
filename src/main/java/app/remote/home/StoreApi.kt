/*
 * Returns a HomeConfiguration of stores around a location, with an optional range.
 */
package app.remote.home

import address2.GeoLocation
import app.home.model.HomeConfiguration

interface StoreApi {

    suspend fun getStores(location: GeoLocation, range: Int?): HomeConfiguration
}
