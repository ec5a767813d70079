package br.com.jalvirel.gastro.modules.home.data.remote

import app.remote.home.HomeApi
import app.remote.home.StoreApi
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteHomeConfiguration
import app.home.model.HomeConfiguration
import address2.GeoLocation
import logging.Logger
import mapper.Mapper

class HomeConfigurationApiService(
    private val homeConfigurationApi: HomeApi,
    private val remoteToHomeConfiguration: Mapper<RemoteHomeConfiguration, HomeConfiguration>,
    private val logger: Logger
) : StoreApi {
    override suspend fun getStores(location: GeoLocation, range: Int?): HomeConfiguration {
        return remoteToHomeConfiguration(
            try {
                // A null body and any thrown error both fall back to the default instance, so the
                // mapper always gets a value; mapper errors still propagate.
                homeConfigurationApi.getHome(lat = location.latitude.toFloat(), lng = location.longitude.toFloat(), radius = range) ?: RemoteHomeConfiguration.getDefaultInstance()
            } catch (throwable: Throwable) {
                logger.log("Error fetching home configuration from api")
                RemoteHomeConfiguration.getDefaultInstance()
            }
        )
    }
}
