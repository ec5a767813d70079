/*
 * Reverse geocodes coordinates into a UserAddress through the Geocoder and the injected mapper.
 * The last result is kept in cachedAddress so that repeated requests near that point skip the
 * geocoder.
 */
package br.com.jalvirel.gastro.modules.address.selection.domain

import android.location.Address
import android.location.Geocoder
import app.address2.UserAddress
import mapper.Mapper
import geocoding.awaitFromLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import location.LocationFetcher
import location.distanceBetween

internal class GeoCoderFetchAddressFromLocationUseCase(
    private val geocoder: Geocoder,
    private val geocoderAddressToUserAddress: Mapper<Address, UserAddress>,
) : LocationFetcher {
    /**
     * Holds the last mapped address for this instance. A null geocoder result overwrites it with
     * null, so the next request geocodes again.
     */
    private var cachedAddress: UserAddress? = null

    override suspend fun requestLocation(latitude: Double, longitude: Double): Flow<UserAddress?> {
        // The flow is cold, so the cache check and any geocoding rerun on each collection, and
        // each run emits one value.
        return flow {
            // Reuse the cached address while the point stays close to it
            val currentLocation = cachedAddress
            // A distance of exactly 10 still reuses the cache; only values above 10 trigger a new
            // lookup.
            if (currentLocation == null || distanceBetween(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    latitude,
                    longitude,
                ) > 10F
            ) {
               geocoder.awaitFromLocation(
                   latitude,
                   longitude,
               ).let {
                   cachedAddress = it?.let { address ->
                       geocoderAddressToUserAddress.map(address)
                   }
               }
            }

            emit(
                cachedAddress,
            )
        }
    }
}
