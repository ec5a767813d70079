/*
 * Fulfils HomeConfigurationFetcher by passing location and range unchanged to StoreApi.getStores
 * and returning its result.
 */
package app.home.model

import address2.GeoLocation
import app.remote.home.StoreApi

internal class HomeServiceAdapter(private val service: StoreApi) : HomeConfigurationFetcher {

    override suspend fun fetchConfiguration(location: GeoLocation, range: Int?): HomeConfiguration {
        return service.getStores(location, range)
    }
}
