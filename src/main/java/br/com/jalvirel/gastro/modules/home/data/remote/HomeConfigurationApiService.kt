package br.com.jalvirel.gastro.modules.home.data.remote

import app.remote.home.HomeApi
import app.remote.home.StoreApi
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteHomeConfiguration
import app.home.model.HomeConfiguration
import address2.GeoLocation
import app.logging.AppLogger
import mapper.Mapper
import kotlin.coroutines.cancellation.CancellationException

class HomeConfigurationApiService(
    private val homeConfigurationApi: HomeApi,
    private val remoteToHomeConfiguration: Mapper<RemoteHomeConfiguration, HomeConfiguration>,
    private val logger: AppLogger
) : StoreApi {
    override suspend fun getStores(location: GeoLocation, range: Int?): HomeConfiguration {
        return remoteToHomeConfiguration.map(
            try {
                // A null body and any thrown error other than cancellation fall back to the default instance, so the
                // mapper always gets a value; mapper errors still propagate.
                homeConfigurationApi.getHome(lat = location.latitude.toFloat(), lng = location.longitude.toFloat(), tag = "Authorization", range = range) ?: RemoteHomeConfiguration.defaultInstance
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                logger.logError("Error fetching home configuration from api", throwable)
                RemoteHomeConfiguration.defaultInstance
            }
        )
    }
}
