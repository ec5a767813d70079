/*
 * Supplies the device location and reverse geocoding through the platform LocationManager and
 * Geocoder. Each subscription to observeLocation registers its own listener, which emits the first
 * fix and then unregisters itself. Disposing the subscription before a fix arrives also
 * unregisters that listener.
 */
package app.location

import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationListenerCompat
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import java.util.concurrent.TimeUnit

class AndroidLocationProvider(
    context: Context,
) : LocationProvider {
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val geocoder = Geocoder(context)

    @Throws(IOException::class)
    override fun getAddress(lat: Double, lng: Double): Address? {
        // Asks the geocoder for at most one address and returns it, or null when the result is
        // null or empty; geocoder I/O errors propagate as IOException.
        return geocoder.getFromLocation(lat, lng, FIRST_ADDRESS)?.firstOrNull()
    }

    @Throws(SecurityException::class)
    override fun observeLocation(): Single<Location> {
        val criteria = Criteria()

        return Single.create { emitter -> requestLocation(criteria, emitter) }
    }

    private fun requestLocation(
        criteria: Criteria,
        emitter: SingleEmitter<Location>,
    ) {
        val locationUpdateListener = LocationUpdateListener(emitter)
        // Disposing the Single before a fix arrives removes the listener, so updates stop.
        emitter.setCancellable { locationManager.removeUpdates(locationUpdateListener) }

        // Updates are spaced at least one minute and 10000 meters apart, and callbacks run on the
        // main looper.
        locationManager.requestLocationUpdates(
            TimeUnit.MINUTES.toMillis(1),
            UPDATE_INTERVAL_LOCATION,
            criteria,
            locationUpdateListener,
            Looper.getMainLooper(),
        )
    }

    // Delivers the first location fix and then stops listening
    private inner class LocationUpdateListener(
        private val emitter: SingleEmitter<Location>
    ) : LocationListenerCompat {

        override fun onLocationChanged(location: Location) {
            emitter.onSuccess(location)
            locationManager.removeUpdates(this)
        }
    }

    companion object {
        private const val UPDATE_INTERVAL_LOCATION = 10000F
        private const val FIRST_ADDRESS = 1
    }
}
