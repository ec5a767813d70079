package br.com.jalvirel.gastro.modules.company.listing.bycoupon.di

import android.content.Context
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.DefaultFetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponCompanyUi
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import ba.Company
import ba.Coupon
import ca.CompanyUiMapper
import ca.CouponCompanyUiMapper
import ca.CouponUiMapper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import fb.CouponUi
import ha.CompanyUi
import kb.OrderToPixOrderMapper
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import u9.ListingDependencies
import w9.CouponLocalDataSource
import x9.CouponService
import y9.CouponCompaniesResponse
import y9.CouponCompaniesResponseToDomainMapper
import y9.RemoteCompany
import y9.RemoteCompanyToDomainMapper
import y9.RemoteCoupon
import y9.RemoteCouponToDomainMapper

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltCouponLanriFenModule {

  companion object {
    /**
     * Built once on first use and shared by every Retrofit instance this module creates, so the
     * Json setup is not repeated per service.
     */
    private val converterFactory by lazy { DMJson.asConverterFactory("application/json".toMediaType()) }

    /**
     * Unscoped, so each injection builds a new Retrofit and service. Only the converter and the
     * HTTP client from ListingDependencies are shared.
     */
    @Provides
    fun provideService(dependencies: ListingDependencies): CouponService {
      return Retrofit.Builder().apply {
        baseUrl(dependencies.baseUrl)
        addConverterFactory(converterFactory)
        client(dependencies.httpClient)
      }.build().create(CouponService::class.java)
    }

    @Provides
    fun provideRemoteCompanyToDomain(): OrderToPixOrderMapper<RemoteCompany, Company> {
      return RemoteCompanyToDomainMapper
    }

    @Provides
    fun provideCompanyMapper(@ApplicationContext context: Context): OrderToPixOrderMapper<Company, CompanyUi> {
      return CompanyUiMapper(resources = context.resources)
    }

    /**
     * Composes the company and coupon mappers from the providers above and at the end of this
     * module. Both must stay bound or the graph fails to build.
     */
    @Provides
    fun provideResponseToDomainMapper(
      remoteCompanyToDomain: OrderToPixOrderMapper<RemoteCompany, Company>,
      remoteCouponToDomain: OrderToPixOrderMapper<RemoteCoupon, Coupon>
    ): OrderToPixOrderMapper<CouponCompaniesResponse, FetchCouponCompaniesUseCase.Result.Model> {
      return CouponCompaniesResponseToDomainMapper(
        remoteCompanyToDomain = remoteCompanyToDomain,
        remoteCouponToDomain = remoteCouponToDomain
      )
    }

    @Provides
    fun provideCouponUiMapper(): OrderToPixOrderMapper<FetchCouponCompaniesUseCase.Result.Item, CouponCompanyUi> {
      return CouponCompanyUiMapper
    }

    @Provides
    fun provideFetchCouponCompaniesUseCase(
      dependencies: ListingDependencies,
      service: CouponService,
      responseToDomainMapper: OrderToPixOrderMapper<CouponCompaniesResponse, FetchCouponCompaniesUseCase.Result.Model>
    ): FetchCouponCompaniesUseCase {
      return DefaultFetchCouponCompaniesUseCase(
        dispatcher = dependencies.dispatcher,
        errorHandler = dependencies.errorHandler,
        scheduler = dependencies.scheduler,
        responseToDomain = responseToDomainMapper,
        service = service
      )
    }

    @Provides
    fun provideLocalDataSource(dependencies: ListingDependencies): CouponLocalDataSource {
      return CouponLocalDataSource(
        preferences = dependencies.preferences,
        db = dependencies.database
      )
    }

    @Provides
    fun provideRemoteCouponToDomain(): OrderToPixOrderMapper<RemoteCoupon, Coupon> {
      return RemoteCouponToDomainMapper
    }

    @Provides
    fun provideCouponMapper(@ApplicationContext context: Context): OrderToPixOrderMapper<Coupon, CouponUi> {
      return CouponUiMapper(resources = context.resources)
    }
  }
}
