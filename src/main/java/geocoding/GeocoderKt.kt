/*
 * Turns Android reverse geocoding into a suspend call that yields the first Address for a
 * coordinate, or null. On API 33 and up it uses the listener-based lookup and resumes from its
 * callbacks. Below that it makes the blocking call on the caller's thread and catches any
 * exception.
 */
package geocoding

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Geocoder.awaitFromLocation(
    latitude: Double,
    longitude: Double
) : Address? = suspendCoroutine { continuation ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Asks for at most one result. An empty list still resumes with null through firstOrNull.
        getFromLocation(
            latitude,
            longitude,
            1,
            object: Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    continuation.resume(addresses.firstOrNull())
                }

                // A failed lookup ends with no address instead of leaving the caller suspended
                override fun onError(errorMessage: String?) {
                    continuation.resume(null)
                }
            }
        )
    } else {
        try {
            val addresses = getFromLocation(
                latitude,
                longitude,
                1
            )

            continuation.resume(addresses?.firstOrNull())
        } catch (ex: Exception) {
            continuation.resume(null)
        }
    }
}
