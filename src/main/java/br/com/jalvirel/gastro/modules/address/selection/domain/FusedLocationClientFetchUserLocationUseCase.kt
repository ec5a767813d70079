/*
 * Resolves the device's current address as a flow of AddressLoadState. checkStatus first checks
 * permission and location settings. It then takes the fused provider's last known location, or
 * waits in awaitForLocation for a fresh fix when there is none, and passes the coordinates to the
 * injected LocationFetcher for reverse geocoding. awaitForLocation turns the callback-based
 * location updates into a single suspending result, and fusedLocationClient is shared by both
 * paths and by the callback cleanup.
 */
package br.com.jalvirel.gastro.modules.address.selection.domain

import android.content.Context
import android.os.Looper
import app.address2.AddressLoadState
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dispatchers.DispatchersProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.asDeferred
import location.LocationFetcher
import location.LocationStatusChecker
import location.hasLocationPermission
import location.isLocationEnabled
import location.locationTimeout

internal class FusedLocationClientFetchUserLocationUseCase(
    private val dispatchersProvider: DispatchersProvider,
    private val context: Context,
    private val fetchAddressFromLocationUseCase: LocationFetcher,
) : LocationStatusChecker {
    /**
     * Created on first access, so building the use case does not touch Play services until a
     * status check runs.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * The work runs on the IO dispatcher through flowOn. A missing permission maps to Loading,
     * disabled location to Empty, and any thrown error to Failed.
     */
    override suspend fun checkStatus(): Flow<AddressLoadState> {
        return flow {
            try {
                if (!hasLocationPermission(context)) {
                    emit(AddressLoadState.Loading)
                    return@flow
                }

                if (!isLocationEnabled(context)) {
                    emit(AddressLoadState.Empty)
                    return@flow
                }

                // Without a last known location, wait for a fresh one
                val locationResult = fusedLocationClient
                    .lastLocation
                    .asDeferred()
                    .await()?.let {
                        UserLocationResult.LocationResponse(it)
                    } ?: awaitForLocation()

                if (locationResult is UserLocationResult.LocationResponse) {
                    val latitude = locationResult.location.latitude
                    val longitude = locationResult.location.longitude
                    // Only the first value of the fetcher's flow is used, and a null address
                    // becomes Failed rather than Empty.
                    val userAddress = fetchAddressFromLocationUseCase
                        .requestLocation(latitude, longitude).first()

                    emit(
                        userAddress?.let {
                            AddressLoadState.Loaded(it)
                        } ?: AddressLoadState.Failed,
                    )
                }

                // Denied and Unavailable results skip geocoding entirely.
                if (locationResult is UserLocationResult.LocationPermissionDenied) {
                    emit(AddressLoadState.Failed)
                }

                if (locationResult is UserLocationResult.LocationUnavailable) {
                    emit(AddressLoadState.Empty)
                }
                return@flow
            } catch (exception: Throwable) {
                emit(AddressLoadState.Failed)
            }
        }.flowOn(
            dispatchersProvider.io(),
        )
    }

    /**
     * The initial one-second delay counts toward locationTimeout, so the updates get the rest of
     * it; a ten-second timeout leaves about nine seconds for the first fix.
     */
    private suspend fun awaitForLocation(): UserLocationResult = withTimeout(locationTimeout) {
        delay(1000)
        // The continuation is resumed by whichever callback first reports a usable outcome.
        suspendCancellableCoroutine { continuation ->
            val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(200)

            // Each callback unregisters itself before resuming, so no more updates arrive after
            // the result is delivered.
            val requestLocationCallback = object : LocationCallback() {
                override fun onLocationAvailability(availability: LocationAvailability) {
                    if (!availability.isLocationAvailable && continuation.isActive) {
                        fusedLocationClient.removeLocationUpdates(this)
                        // runCatching swallows the exception thrown when resuming a continuation
                        // that has already been resumed, which can happen if both callbacks fire.
                        runCatching {
                            continuation.resume(UserLocationResult.LocationUnavailable)
                        }
                    }
                }

                override fun onLocationResult(result: LocationResult) {
                    if (result.locations.isNotEmpty()) {
                        fusedLocationClient.removeLocationUpdates(this)
                        runCatching {
                            continuation.resume(
                                result.locations
                                    .firstOrNull()
                                    ?.let {
                                        UserLocationResult.LocationResponse(it)
                                    } ?: UserLocationResult.LocationPermissionDenied,
                            )
                        }
                    }
                }
            }

            // Callbacks are delivered on the main looper, so they run on the main thread even
            // though checkStatus runs on IO.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                requestLocationCallback,
                Looper.getMainLooper(),
            )

            // On timeout or collector cancellation, this unregisters the callback so that location
            // updates stop.
            continuation.invokeOnCancellation {
                fusedLocationClient.removeLocationUpdates(requestLocationCallback)
            }
        }
    }
}
