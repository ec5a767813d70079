/*
 * Declares a suspending fetch of a HomeConfiguration for a location and an optional range.
 */
package app.home.model

import address2.GeoLocation

internal interface HomeConfigurationFetcher {

    suspend fun fetchConfiguration(location: GeoLocation, range: Int?): HomeConfiguration
}
