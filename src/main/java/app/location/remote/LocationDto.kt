/*
 * Serializable request body holding a location's lat and lng values.
 */
package app.location.remote

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val lat: Double,
    val lng: Double,
)
