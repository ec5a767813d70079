package br.com.jalvirel.gastro.modules.address.selection.domain

import android.location.Location

/** Outcome of asking the fused location client for the device location. */
internal sealed interface UserLocationResult {
    data class LocationResponse(val location: Location) : UserLocationResult

    object LocationPermissionDenied : UserLocationResult

    object LocationUnavailable : UserLocationResult
}
