/*
 * Wires the campaign feature's dependencies by hand: each function builds or returns one piece,
 * and callers pass results from one into the next. The JSON converter factory and HomeScreenState
 * feed provideRetrofit, and the resulting Retrofit feeds provideCampaignApi. The products DTO
 * mapper and the campaign DTO mapper feed the response mapper, and that mapper, the API and
 * HomeScreenState together build the fetch use case. The plain mappers are shared singleton
 * objects, while the response mapper and the use case are newly constructed on every call.
 */
package app.campaign.di

import retrofit2.Retrofit
import retrofit2.Converter
import app.campaign.Campaign
import app.campaign.mapping.ProductUiMapper
import app.campaign.mapping.SummaryMapper
import app.campaign.mapping.UiProduct
import app.campaign.remote.CampaignDto
import app.campaign.remote.CampaignMapper
import app.campaign.remote.ProductDto
import app.campaign.remote.ProductDtoToDomainMapper
import app.campaign.remote.ProductsCampaignResponseDto
import app.campaign.remote.ProductsCampaignResponseToDomainMapper
import app.home3.HomeScreenState
import mapper.Mapper
import campaign.CampaignProductsResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import br.com.jalvirel.gastro.modules.campaign.product.domain.DefaultFetchProductsCampaignUseCase
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductErrorMapper
import br.com.jalvirel.gastro.modules.campaign.product.ui.UiProductOffersError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import campaigns.CampaignApi
import menu.Product
import okhttp3.MediaType.Companion.toMediaType

object CampaignModule {
    fun provideCampaignMapper(): Mapper<CampaignDto, Campaign> = CampaignMapper

    /**
     * Retrofit creates a new proxy on each call, so calling this twice gives two separate API
     * instances backed by the same Retrofit.
     */
    fun provideCampaignApi(retrofit: Retrofit): CampaignApi {
        return retrofit.create(CampaignApi::class.java)
    }

    fun provideCampaignResponseMapper(): Mapper<Campaign, CampaignProductsResponse> = SummaryMapper

    /**
     * The converter serializes with the DMJson instance and sends request bodies with the
     * application/json content type.
     */
    fun provideJsonConverterFactory(): Converter.Factory = DMJson.asConverterFactory("application/json".toMediaType())

    fun provideProductsResponseMapper(): Mapper<Product, UiProduct> = ProductUiMapper

    fun provideProductsCampaignResponseMapper(
        productsDtoToDomainMapper: Mapper<ProductDto, Product>,
        campaignDtoToDomainMapper: Mapper<CampaignDto, Campaign>,
    ): Mapper<ProductsCampaignResponseDto, FetchProductsCampaignUseCase.FetchResult.ProductsCampaignLoaded> = ProductsCampaignResponseToDomainMapper(
        productsDtoToDomainMapper,
        campaignDtoToDomainMapper
    )

    fun provideProductsDtoMapper(): Mapper<ProductDto, Product> = ProductDtoToDomainMapper

    /**
     * Built from the HomeScreenState api provider and token provider, plus the given JSON
     * converter factory.
     */
    fun provideRetrofit(dependencies: HomeScreenState, jsonConverterFactory: Converter.Factory): Retrofit {
        // Retrofit requires the base URL path to end in '/' and throws IllegalArgumentException
        // otherwise; the added converter factory is consulted after Retrofit's built-in
        // converters.
        return Retrofit.Builder()
            .baseUrl(dependencies.mdosHeaders)
            .addConverterFactory(jsonConverterFactory)
            .client(dependencies.userProfile)
            .build()
    }

    /**
     * Exposes the value already held by HomeScreenState.
     */
    fun provideSessionStorage(dependencies: HomeScreenState) = dependencies.isLoggedIn

    /**
     * The same refreshManager is also passed into the fetch use case, so both receive one shared
     * instance from a given HomeScreenState.
     */
    fun provideLocationProvider(dependencies: HomeScreenState) = dependencies.refreshManager

    /**
     * Event tracker, error tracker and dispatchers come from HomeScreenState, and the service and
     * mapper come from the other providers.
     */
    fun provideFetchProductsCampaignUseCase(
        dependencies: HomeScreenState,
        service: CampaignApi,
        responseToDomainMapper: Mapper<ProductsCampaignResponseDto, FetchProductsCampaignUseCase.FetchResult.ProductsCampaignLoaded>,
    ): FetchProductsCampaignUseCase = DefaultFetchProductsCampaignUseCase(
        service,
        dependencies.refreshManager,
        dependencies.monitoringService,
        responseToDomainMapper,
       dependencies.coroutineDispatchers
    )

    fun provideProductsCampaignUiMapper(): Mapper<FetchProductsCampaignUseCase.FetchResult.Failure, UiProductOffersError> = ProductErrorMapper
}
