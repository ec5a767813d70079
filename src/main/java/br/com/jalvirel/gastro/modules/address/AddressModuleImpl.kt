/*
 * Wires the address feature from one ProductOffersState. Its title becomes the Retrofit base URL,
 * offers the HTTP client, tracker the network helper, isLoaded the notification flag and loader
 * the location source. Retrofit and LocationService are created lazily on first use and reused
 * afterwards.
 */
package br.com.jalvirel.gastro.modules.address

import address2.AddressFetcher
import br.com.jalvirel.gastro.modules.address.domain.NewAddressSelectedNotifyUseCaseImpl
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.contract.ProductOffersState
import app.contract.StateHolderProvider
import app.location.remote.LocationService
import app.network.NetworkHelper
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit

internal class AddressModuleImpl(addressDependencies: ProductOffersState) :
    StateHolderProvider {

    /**
     * Request and response bodies are converted with DMJson as application/json.
     */
    private val jsonConverterFactory: Converter.Factory by lazy {
        DMJson.asConverterFactory("application/json".toMediaType())
    }

    private val networkHelper: NetworkHelper = addressDependencies.tracker

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(addressDependencies.title)
            .addConverterFactory(jsonConverterFactory)
            .client(addressDependencies.offers)
            .build()
    }

    private val addressService: LocationService by lazy {
        retrofit.create(LocationService::class.java)
    }

    private val changeAddressNotificationEnabled = addressDependencies.isLoaded

    private val userLocationProvider = addressDependencies.loader

    /**
     * Custom getter, so each read builds a new use case; all of them share the single lazily built
     * service.
     */
    override val stateHolder: AddressFetcher get() =
        NewAddressSelectedNotifyUseCaseImpl(
            addressService,
            networkHelper,
            changeAddressNotificationEnabled,
            userLocationProvider,
        )
}
