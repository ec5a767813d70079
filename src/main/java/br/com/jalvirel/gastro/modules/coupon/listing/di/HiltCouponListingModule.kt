package br.com.jalvirel.gastro.modules.coupon.listing.di

import address.AddressSelectionRouterProvider
import android.content.Context
import api.CouponService
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsFromServiceUseCase
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase
import br.com.jalvirel.gastro.modules.coupon.listing.ui.UiCouponsError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.mapper.CouponListItemMapper
import app.mapper.ProductSummaryMapper
import mapper.Mapper
import model.Coupon2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import preferences.UserPreferences
import coupon.remote.RemoteCoupon
import coupon.remote.RemoteCouponToCouponItemMapper
import coupon.remote.RemoteCouponsResponse
import coupon.remote.RemoteCouponsResponseToCouponPageMapper
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create
import uimodel.CouponUiModel

/**
 * Factory functions for the coupon listing graph. Only the JSON converter below is cached; every
 * other call builds or returns its value afresh.
 */
object HiltCouponListingModule {

    /**
     * Built on first use and reused by every Retrofit made in provideRetrofit, so all coupon
     * requests share one getDMJson configuration.
     */
    private val converterFactory: Converter.Factory by lazy {
        val mediaType: MediaType = "application/json".toMediaType()
        DMJson.asConverterFactory(mediaType)
    }

    /**
     * The per-coupon mapper is a single object, so every call returns the same instance.
     */
    fun provideRemoteCouponMapper(): Mapper<RemoteCoupon, Coupon2> = RemoteCouponToCouponItemMapper

    fun provideCouponUiMapper(context: Context): Mapper<Coupon2, CouponUiModel> =
        ProductSummaryMapper(context.resources)

    /**
     * The page mapper takes the item mapper as an argument, so it reuses whatever per-coupon
     * mapping is provided.
     */
    fun provideResponseToDomainMapper(
        remoteCouponToDomain: Mapper<RemoteCoupon, Coupon2>
    ): Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded> =
        RemoteCouponsResponseToCouponPageMapper(remoteCouponToDomain)

    /**
     * The reified create() picks CouponService from the declared return type.
     */
    fun provideCouponService(retrofit: Retrofit): CouponService =
        retrofit.create()
    fun provideRetrofit(dependencies: LanriFenDependencies): Retrofit =
        Retrofit.Builder()
            .baseUrl(dependencies.countryCode)
            .addConverterFactory(converterFactory)
            .client(dependencies.scope)
            .build()

    fun provideAddressSelectionRouterProvider(dependencies: LanriFenDependencies): AddressSelectionRouterProvider =
        dependencies.provideAddressSelectionRouterProvider

    fun provideCouponViewMapper(): Mapper<FetchCouponsUseCase.FetchResult.Failure, UiCouponsError> =
        CouponListItemMapper

    /**
     * Location loading, error mapping and dispatchers come from the shared listing dependencies;
     * only the service and page mapper come from this module.
     */
    fun provideFetchCouponsUseCase(
        dependencies: LanriFenDependencies,
        service: CouponService,
        responseToDomainMapper: Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded>
    ): FetchCouponsUseCase = FetchCouponsFromServiceUseCase(
        service = service,
        userLocationProvider = dependencies.userLocationProvider,
        apiHelper = dependencies.apiHelper,
        responseToCouponsLoadedMapper = responseToDomainMapper,
        dispatchersProvider = dependencies.dispatchers
    )

    fun provideUserPreferences(dependencies: LanriFenDependencies): UserPreferences =
        dependencies.analytics
}
