/*
 * Wires address loading and location. First a kotlinx JSON converter factory and the context are
 * built into a Retrofit instance, which creates AddressService. That service feeds the
 * fetch-addresses use case, together with a response mapper that itself wraps the DTO mapper. So
 * converter, Retrofit and mappers must be made first. Most other values come straight from fields
 * of AppEnvironment, and dependencies.session is passed to both use cases and returned by
 * createAddressNetworkHelper, so all three share that object.
 */
package di.address

import address3.AddressDto
import address3.AddressMapper
import address3.AddressesResponseDto
import address3.AddressesResponseMapper
import android.content.Context
import app.address.AppEnvironment
import app.address.api.AddressService
import addressmapper.AddressHeaderMapper
import addressmapper.AddressUiMapper
import addressmapper.SelectedAddressMapper
import address4.UiAddressSelectionError
import app.address2.AddressLoadState
import app.address2.UserAddress
import app.analytics3.AnalyticsTracker
import dispatchers.DispatchersProvider
import mapper.Mapper
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository
import br.com.jalvirel.gastro.modules.address.selection.domain.DefaultFetchUserAddressesUseCase
import br.com.jalvirel.gastro.modules.address.selection.domain.FusedLocationClientFetchUserLocationUseCase
import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import location.LocationFetcher
import location.LocationStatusChecker
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit

object AddressUseCasesModule {

    fun createAddressDtoToDomainMapper(): Mapper<AddressDto, UserAddress> =
        AddressMapper

    /**
     * The wrapped mapper converts each AddressDto, while AddressesResponseMapper handles the
     * surrounding response into the AddressesLoaded result.
     */
    fun createAddressResponseToDomainMapper(
        addressDtoToDomain: Mapper<AddressDto, UserAddress>
    ): Mapper<AddressesResponseDto, AddressRepository.LoadResult.AddressesLoaded> =
        AddressesResponseMapper(addressDtoToDomain)

    /**
     * The Retrofit instance passed in must be the one from createRetrofit, so requests use its
     * client, base URL and JSON converter.
     */
    fun createAddressService(retrofit: Retrofit): AddressService =
        retrofit.create(AddressService::class.java)

    /**
     * Builds nothing; it returns the preferences field of the given AppEnvironment typed as
     * AnalyticsTracker.
     */
    fun createAddressDependencyStore(dependencies: AppEnvironment): AnalyticsTracker =
        dependencies.preferences

    /**
     * Returns the same session object that both use cases below receive.
     */
    fun createAddressNetworkHelper(dependencies: AppEnvironment): DispatchersProvider =
        dependencies.session

    fun createUserAddressDtoMapper(): Mapper<AddressRepository.LoadResult.Failure, UiAddressSelectionError> =
        SelectedAddressMapper

    /**
     * Besides the service and mapper, the use case reads analytics, paymentProvider and session
     * from AppEnvironment, passed positionally in that order.
     */
    fun createFetchUserAddressesUseCase(
        service: AddressService,
        dependencies: AppEnvironment,
        responseToDomain: Mapper<AddressesResponseDto, AddressRepository.LoadResult.AddressesLoaded>
    ): AddressRepository =
        DefaultFetchUserAddressesUseCase(
            service,
            dependencies.analytics,
            dependencies.paymentProvider,
            responseToDomain,
            dependencies.session
        )

    /**
     * The location use case gets the address-from-location fetcher, so it can resolve a found
     * position into an address.
     */
    fun createFetchUserLocationUseCase(
        context: Context,
        dependencies: AppEnvironment,
        fetchAddressFromLocationUseCase: LocationFetcher
    ): LocationStatusChecker =
        FusedLocationClientFetchUserLocationUseCase(
            dependencies.session,
            context,
            fetchAddressFromLocationUseCase
        )

    /**
     * Bodies are encoded and decoded by the DMJson instance. Request bodies are sent with the
     * application/json media type.
     */
    fun createJsonConverterFactory(): Converter.Factory =
        DMJson.asConverterFactory("application/json".toMediaType())

    /**
     * Retrofit's build() fails without a base URL, and a base URL with a path must end in "/".
     * That makes dependencies.locale a required value. Every service created from this
     * instance uses the client taken from dependencies.apiService.
     */
    fun createRetrofit(
        dependencies: AppEnvironment,
        jsonConverterFactory: Converter.Factory
    ): Retrofit = Retrofit.Builder()
        .client(dependencies.apiService)
        .addConverterFactory(jsonConverterFactory)
        .baseUrl(dependencies.locale)
        .build()

    /**
     * Shared object that turns a domain UserAddress into the UiAddress shown in the list.
     */
    fun createUserLocationDomainMapper(): Mapper<UserAddress, UiAddress> =
        AddressUiMapper

    /**
     * Unlike the other mappers, this one is built per call because it holds the given Context.
     */
    fun createUserLocationUiMapper(context: Context): Mapper<AddressLoadState, UiAddress> =
        AddressHeaderMapper(context)
}
