/*
 * Computes the distance in meters between two latitude/longitude points. It passes a one-element
 * array to Location.distanceBetween, which writes the result into index 0.
 */
package location

import android.location.Location

internal fun distanceBetween(
	startLatitude: Double,
	startLongitude: Double,
	endLatitude: Double,
	endLongitude: Double
): Float {
	return computeDistance(
		startLatitude, startLongitude, endLatitude, endLongitude
	)
}

private fun computeDistance(
	startLatitude: Double,
	startLongitude: Double,
	endLatitude: Double,
	endLongitude: Double
): Float {
	val distance = FloatArray(1)

	Location.distanceBetween(
		startLatitude, startLongitude, endLatitude, endLongitude, distance
	)

	return distance[0]
}
