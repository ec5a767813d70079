package br.com.jalvirel.gastro.modules.company.listing.di

import br.com.jalvirel.gastro.modules.company.listing.domain.DefaultFetchCompaniesUseCase
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import da.CompanyService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ea.CompaniesResponse
import ea.CompaniesResponseToDomainMapper
import ea.CompanyDto
import ea.CompanyDtoToDomainMapper
import ga.Company
import kb.OrderToPixOrderMapper
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import u9.FetchCompaniesUseCase
import u9.ListingDependencies

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltDefaultLanriFenModule {

  companion object {
    /**
     * A separate lazy converter from the coupon module's. Each module builds its own once.
     */
    private val converterFactory by lazy { DMJson.asConverterFactory("application/json".toMediaType()) }

    @Provides
    fun provideCompanyMapper(companyDtoToDomain: OrderToPixOrderMapper<CompanyDto, Company>): OrderToPixOrderMapper<CompaniesResponse, FetchCompaniesUseCase.Result.Output> {
      return CompaniesResponseToDomainMapper(companyDtoToDomain = companyDtoToDomain)
    }

    @Provides
    fun provideCompanyDtoToDomain(): OrderToPixOrderMapper<CompanyDto, Company> {
      return CompanyDtoToDomainMapper
    }

    @Provides
    fun provideService(dependencies: ListingDependencies): CompanyService {
      return Retrofit.Builder().apply {
        baseUrl(dependencies.baseUrl)
        addConverterFactory(converterFactory)
        client(dependencies.httpClient)
      }.build().create(CompanyService::class.java)
    }

    @Provides
    fun provideFetchCompaniesUseCase(
      dependencies: ListingDependencies,
      service: CompanyService,
      responseToDomainMapper: OrderToPixOrderMapper<CompaniesResponse, FetchCompaniesUseCase.Result.Output>
    ): DefaultFetchCompaniesUseCase {
      return DefaultFetchCompaniesUseCase(
        service = service,
        responseToDomainMapper = responseToDomainMapper,
        errorHandler = dependencies.errorHandler,
        scheduler = dependencies.scheduler,
        dispatcher = dependencies.dispatcher
      )
    }
  }
}
