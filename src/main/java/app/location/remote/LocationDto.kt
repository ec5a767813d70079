package app.location.remote

import mh.f_2

/**
 * Coordinates are not range-checked here and are passed on as given.
 */
@f_2
data class LocationDto(
    val lat: Double,
    val lng: Double,
)
