/*
 * Abstracts getting the current location as a Single and turning coordinates into an address,
 * which may be null.
 */
package app.location

import android.location.Address
import android.location.Location
import io.reactivex.Single
import java.io.IOException

interface LocationProvider {
    @Throws(SecurityException::class)
    fun observeLocation(): Single<Location>

    @Throws(IOException::class)
    fun getAddress(
        lat: Double,
        lng: Double
    ): Address?
}
