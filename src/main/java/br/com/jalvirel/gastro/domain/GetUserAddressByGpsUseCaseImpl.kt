/*
 * Resolves an address from the given coordinates, or from the device's current location when
 * either coordinate is missing, but only while fine location permission is granted. reverseGeocode
 * picks the source and wraps the resulting Observable in a Single. The coordinate lookup goes
 * through the location provider and is mapped into the domain Address, and the current-location
 * path waits for a location before feeding its coordinates into that same lookup.
 */
package br.com.jalvirel.gastro.domain

import android.Manifest
import permission.PermissionUtil
import app.account.GeocodingService
import app.location.LocationProvider
import br.com.jalvirel.gastro.domain.exception.NoAddressFoundExecption
import br.com.jalvirel.gastro.domain.exception.PermissionNotGrantedException
import br.com.jalvirel.gastro.domain.model.Address
import io.reactivex.Observable
import io.reactivex.Single

class GetUserAddressByGpsUseCaseImpl(private val locationHelper: LocationProvider,
                                     private val permissionUtil: PermissionUtil) : GeocodingService {

    override fun reverseGeocode(lat: Double?, lng: Double?): Single<Address?> {
        // Permission is checked when reverseGeocode is called, not on subscription. Without it the
        // result fails with PermissionNotGrantedException and no location work starts.
        return Single.fromObservable(if (permissionUtil.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Given coordinates are used only when both are non-null. For example, lat 1.0 with
            // lng null falls back to the current location.
            lat?.let { lat ->
                lng?.let { lng ->
                    getAddressByCoordinates(lat, lng)
                } ?: loadAddressByUserLocation()
            } ?: loadAddressByUserLocation()
        } else {
            Observable.error(PermissionNotGrantedException(Manifest.permission.ACCESS_FINE_LOCATION))
        })
    }

    private fun getAddressByCoordinates(lat: Double, lng: Double): Observable<Address> {
        // The lookup runs on each subscription. A null result fails with NoAddressFoundExecption,
        // otherwise one address is emitted and then completion, which Single.fromObservable needs
        // to produce its value.
        return Observable.create { emitter ->
            locationHelper.getAddress(lat, lng)
                    ?.let { address ->
                        emitter.onNext(Address(
                                null,
                                address.thoroughfare,
                                null,
                                null,
                                address.subLocality,
                                address.subAdminArea,
                                address.adminArea,
                                address.postalCode,
                                null,
                                null,
                                address.latitude,
                                address.longitude,
                                address.getAddressLine(0),
                                null,
                                null
                        ))
                        emitter.onComplete()
                    } ?: emitter.onError(NoAddressFoundExecption())
        }
    }

    private fun loadAddressByUserLocation(): Observable<Address> {
        return locationHelper.observeLocation().flatMapObservable { location ->
            getAddressByCoordinates(location.latitude, location.longitude)
        }
    }

    companion object
}
