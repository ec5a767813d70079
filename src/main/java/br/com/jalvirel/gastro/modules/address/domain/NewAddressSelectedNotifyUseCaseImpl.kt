/*
 * Sends the user's current location to LocationService and reports the outcome as a NotifyResult.
 * fetchAddress checks the flag, then the loaded location, then connectivity, and returns
 * DisabledResult, NoLocationResult or Error before any request is made. Only when all three pass
 * does it call saveLocation.
 */
package br.com.jalvirel.gastro.modules.address.domain

import address2.AddressFetcher
import br.com.jalvirel.gastro.modules.foundation.data.helper.network.NoInternetConnectionException
import app.contract.StateLoader
import app.location.remote.LocationDto
import app.location.remote.LocationService
import app.network.NetworkHelper
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class NewAddressSelectedNotifyUseCaseImpl(
    private val addressService: LocationService,
    private val networkHelper: NetworkHelper,
    private val isChangeAddressNotificationEnabled: Boolean,
    private val userLocationProvider: StateLoader,
) : AddressFetcher {

    override suspend fun fetchAddress(): NotifyResult {
        if (!isChangeAddressNotificationEnabled) {
            return NotifyResult.DisabledResult
        }

        val userLocation = userLocationProvider.loadState()
            ?: return NotifyResult.NoLocationResult

        if (!networkHelper.isConnected) {
            return NotifyResult.Error(NoInternetConnectionException())
        }

        return try {
            val apiResponse = addressService
                .saveLocation(
                    tag = "Authorization",
                    location = LocationDto(
                        lat = userLocation.latitude,
                        lng = userLocation.longitude,
                    ),
                )

            // A non-2xx response becomes an HttpException, which the Throwable catch below returns
            // as Error.
            if (!apiResponse.isSuccessful) {
                throw HttpException(apiResponse)
            }

            NotifyResult.SuccessResult
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            NotifyResult.Error(throwable)
        }
    }
}
