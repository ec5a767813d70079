package app.location

import android.location.Address
import android.location.Location
import reactive.Single2
import java.io.IOException

/**
 * Location calls throw SecurityException without permission; geocoding can throw IOException.
 */
interface LocationProvider {
    @Throws(SecurityException::class)
    fun observeLocation(): Single2<Location>

    @Throws(IOException::class)
    fun getAddress(
        lat: Double,
        lng: Double
    ): Address?
}
