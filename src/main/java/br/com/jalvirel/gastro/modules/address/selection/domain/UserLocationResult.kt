/*
 * Three outcomes of asking for the user's location: permission denied, a Location obtained, or no
 * location available.
 */
package br.com.jalvirel.gastro.modules.address.selection.domain

import android.location.Location

sealed interface UserLocationResult {

    object LocationPermissionDenied : UserLocationResult

    data class LocationResponse(
        val location: Location,
    ) : UserLocationResult

    object LocationUnavailable : UserLocationResult
}
