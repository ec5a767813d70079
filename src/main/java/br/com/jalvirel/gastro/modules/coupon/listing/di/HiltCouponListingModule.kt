/*
 * Wires the coupon listing feature. A Retrofit instance is built from the shared
 * LanriFenDependencies with a JSON converter, and CouponsApi is created from it. The RemoteCoupon
 * item mapper is handed to the response-to-page mapper. The use case is then built from the
 * service, that page mapper and further parts of the dependencies. Several other providers simply
 * pass through a field of LanriFenDependencies.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.di

import app.analytics3.AnalyticsTracker
import android.content.Context
import app.coupons.api.CouponsApi
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsFromServiceUseCase
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase
import br.com.jalvirel.gastro.modules.coupon.listing.ui.UiCouponsError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.mapper.CouponListItemMapper
import app.mapper2.CouponMapper
import mapper.Mapper
import coupons.CouponItem
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import app.remoteconfig.ConfigStore
import coupon.remote.RemoteCoupon
import coupon.remote.RemoteCouponToCouponItemMapper
import coupon.remote.RemoteCouponsResponse
import coupon.remote.RemoteCouponsResponseToCouponPageMapper
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create
import coupon.Coupon

object HiltCouponListingModule {

    /**
     * Lazy, so the converter factory is created once on first access and reused by every Retrofit
     * instance that provideRetrofit builds.
     */
    private val converterFactory: Converter.Factory by lazy {
        val mediaType: MediaType = "application/json".toMediaType()
        DMJson.asConverterFactory(mediaType)
    }

    fun provideRemoteCouponMapper(): Mapper<RemoteCoupon, CouponItem> = RemoteCouponToCouponItemMapper

    fun provideCouponUiMapper(context: Context): Mapper<CouponItem, Coupon> =
        CouponMapper(context.resources)

    /**
     * The page mapper is built around the given RemoteCoupon mapper, which ties
     * provideRemoteCouponMapper's result into the response conversion.
     */
    fun provideResponseToDomainMapper(
        remoteCouponToDomain: Mapper<RemoteCoupon, CouponItem>
    ): Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded> =
        RemoteCouponsResponseToCouponPageMapper(remoteCouponToDomain)

    /**
     * The reified create() extension derives CouponsApi from the type parameter, so the
     * interface's endpoints resolve against whatever base URL and client the given Retrofit
     * carries.
     */
    fun provideCouponService(retrofit: Retrofit): CouponsApi =
        retrofit.create()
    /**
     * The base URL comes from dependencies.label and the HTTP client from dependencies.cartHeader.
     * Retrofit's baseUrl(String) throws if the label is not a valid HTTP URL.
     */
    fun provideRetrofit(dependencies: LanriFenDependencies): Retrofit =
        Retrofit.Builder()
            .baseUrl(dependencies.label)
            .addConverterFactory(converterFactory)
            .client(dependencies.cartHeader)
            .build()

    /**
     * Hands out the analytics tracker from the shared dependencies.
     */
    fun provideDispatchers(dependencies: LanriFenDependencies): AnalyticsTracker =
        dependencies.analytics

    fun provideCouponViewMapper(): Mapper<FetchCouponsUseCase.FetchResult.Failure, UiCouponsError> =
        CouponListItemMapper

    /**
     * The location source, error mapping and dispatchers all come from the shared dependencies.
     * Only the service and the response mapper are supplied by the providers above.
     */
    fun provideFetchCouponsUseCase(
        dependencies: LanriFenDependencies,
        service: CouponsApi,
        responseToDomainMapper: Mapper<RemoteCouponsResponse, FetchCouponsUseCase.FetchResult.CouponsLoaded>
    ): FetchCouponsUseCase = FetchCouponsFromServiceUseCase(
        service = service,
        userLocationProvider = dependencies.userLocationProvider,
        apiHelper = dependencies.apiHelper,
        responseToCouponsLoadedMapper = responseToDomainMapper,
        dispatchersProvider = dependencies.dispatchersProvider
    )

    fun provideUserPreferences(dependencies: LanriFenDependencies): ConfigStore =
        dependencies.configStore
}
