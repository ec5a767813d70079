/*
 * Offers Context-based checks for fine location permission and for enabled location services
 * through internal wrappers, alongside a shared 10-second timeout value.
 */
package location

import android.Manifest
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlin.time.Duration.Companion.seconds

internal val locationTimeout = 10.seconds
internal fun hasLocationPermission(context: Context) = context.checkFinePermission()
internal fun isLocationEnabled(context: Context) = context.checkLocationService()

private fun Context.checkFinePermission(): Boolean {
	val permission = Manifest.permission.ACCESS_FINE_LOCATION

	// Only ACCESS_FINE_LOCATION is checked, so an app granted coarse location alone gets false
	// here.
	return ContextCompat.checkSelfPermission(
		this, permission
	) == PERMISSION_GRANTED
}

private fun Context.checkLocationService(): Boolean {
	val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
	// LocationManagerCompat gives the same answer on API levels that lack
	// LocationManager.isLocationEnabled.
	return LocationManagerCompat.isLocationEnabled(locationManager)
}
