/*
 * Wires the coupon-based company listing into Hilt's singleton component: a Retrofit
 * CouponCompanyApi, mappers between remote, domain and UI types, the fetch use case and a local
 * data source. Responses of type RemoteCompaniesForCouponResponse become CompaniesLoaded through
 * CouponListMapper, which delegates each company and coupon to the two remote mappers. The use
 * case joins that mapper and the service with the dispatchers, API helper and location provider
 * from LanriFenDependencies. No provider here has a scope annotation, so Hilt calls it again for
 * each injection. The only state kept between calls is the lazily built converter factory.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.di

import android.content.Context
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.DefaultFetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.UiCompaniesError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import coupons.CouponCompany
import coupons.CouponItem
import app.mapper2.CompanyDetailsMapper
import app.mapper2.CouponItemMapper
import app.mapper2.CouponMapper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import coupon.Coupon
import app.company.ui.UiCompany
import mapper.Mapper
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import w9.CouponLocalDataSource
import app.coupon7.CouponCompanyApi
import company.remote.RemoteCompaniesForCouponResponse
import company.remote.CouponListMapper
import company.remote.RemoteCompany
import company.remote.RemoteCompanyMapper
import company.remote.RemoteCoupon
import company.remote.RemoteCouponMapper

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltCouponLanriFenModule {

  companion object {
    /**
     * Built on the first provideService call and then reused by every Retrofit instance this
     * module creates; it decodes bodies with DMJson as application/json.
     */
    private val converterFactory by lazy { DMJson.asConverterFactory("application/json".toMediaType()) }

    /**
     * Unscoped, so each injection builds a new Retrofit and service. Only the converter and the
     * HTTP client from LanriFenDependencies are shared.
     */
    @Provides
    fun provideService(dependencies: LanriFenDependencies): CouponCompanyApi {
      // dependencies.label becomes the base URL, so it must be a valid HTTP(S) URL whose path ends
      // in "/", or Retrofit throws here.
      return Retrofit.Builder().apply {
        baseUrl(dependencies.label)
        addConverterFactory(converterFactory)
        client(dependencies.cartHeader)
      }.build().create(CouponCompanyApi::class.java)
    }

    @Provides
    fun provideRemoteCompanyToDomain(): Mapper<RemoteCompany, CouponCompany> {
      // Returns the same object instance on every call instead of constructing a mapper.
      return RemoteCompanyMapper
    }

    @Provides
    fun provideCompanyMapper(@ApplicationContext context: Context): Mapper<CouponCompany, UiCompany> {
      // Takes resources from the application context, so the mapper keeps no Activity alive.
      return CompanyDetailsMapper(resources = context.resources)
    }

    @Provides
    fun provideResponseToDomainMapper(
      remoteCompanyToDomain: Mapper<RemoteCompany, CouponCompany>,
      remoteCouponToDomain: Mapper<RemoteCoupon, CouponItem>
    ): Mapper<RemoteCompaniesForCouponResponse, FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded> {
      // Its two inputs come from provideRemoteCompanyToDomain and provideRemoteCouponToDomain in
      // this module.
      return CouponListMapper(
        remoteCompanyToDomain = remoteCompanyToDomain,
        remoteToCouponItem = remoteCouponToDomain
      )
    }

    @Provides
    fun provideCouponUiMapper(): Mapper<FetchCouponCompaniesUseCase.FetchResult.Failure, UiCompaniesError> {
      // Binds the failure-to-UI-error mapping, which turns FetchResult.Failure into
      // UiCompaniesError.
      return CouponItemMapper
    }

    @Provides
    fun provideFetchCouponCompaniesUseCase(
      dependencies: LanriFenDependencies,
      service: CouponCompanyApi,
      responseToDomainMapper: Mapper<RemoteCompaniesForCouponResponse, FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded>
    ): FetchCouponCompaniesUseCase {
      // The service and response mapper come from this module; dispatchers, API helper and
      // location provider all come from LanriFenDependencies.
      return DefaultFetchCouponCompaniesUseCase(
        dispatchersProvider = dependencies.dispatchersProvider,
        apiHelper = dependencies.apiHelper,
        userLocationProvider = dependencies.userLocationProvider,
        responseToDomainMapper = responseToDomainMapper,
        service = service
      )
    }

    @Provides
    fun provideLocalDataSource(dependencies: LanriFenDependencies): CouponLocalDataSource {
      // Each injection gets its own instance, built over the preferences and database objects held
      // by LanriFenDependencies.
      return CouponLocalDataSource(
        preferences = dependencies.preferences,
        db = dependencies.database
      )
    }

    @Provides
    fun provideRemoteCouponToDomain(): Mapper<RemoteCoupon, CouponItem> {
      return RemoteCouponMapper
    }

    @Provides
    fun provideCouponMapper(@ApplicationContext context: Context): Mapper<CouponItem, Coupon> {
      return CouponMapper(resources = context.resources)
    }
  }
}
