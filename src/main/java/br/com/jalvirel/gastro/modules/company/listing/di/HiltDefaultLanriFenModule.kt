/*
 * Wires the default company listing into Hilt: a Retrofit LanriFenApi, a per-company
 * CompanyDto-to-Company2 mapper, a response mapper built on it, and DefaultFetchCompaniesUseCase.
 * The use case is provided as its concrete class, so consumers inject DefaultFetchCompaniesUseCase
 * directly. Hilt must also be able to supply a VisibilityGate for it.
 */
package br.com.jalvirel.gastro.modules.company.listing.di

import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.company.listing.domain.DefaultFetchCompaniesUseCase
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.company.remote.LanriFenApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.company.dto.CompaniesResponseDto
import app.company.dto.CompaniesResponseMapper
import app.company.dto.CompanyDto
import app.company.dto.CompanyMapper
import app.company3.Company2
import mapper.Mapper
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import app.company.listing.CompanyLoader
import app.company.listing.VisibilityGate

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltDefaultLanriFenModule {

  companion object {
    /**
     * This lazy factory is a separate instance from the coupon module's, with the same DMJson and
     * application/json setup.
     */
    private val converterFactory by lazy { DMJson.asConverterFactory("application/json".toMediaType()) }

    @Provides
    fun provideCompanyMapper(companyDtoToDomain: Mapper<CompanyDto, Company2>): Mapper<CompaniesResponseDto, CompanyLoader.CompanyLoadResult.CompaniesLoaded> {
      // Takes the CompanyDto mapper from provideCompanyDtoToDomain and applies it while producing
      // CompaniesLoaded.
      return CompaniesResponseMapper(companyDtoToDomain = companyDtoToDomain)
    }

    @Provides
    fun provideCompanyDtoToDomain(): Mapper<CompanyDto, Company2> {
      // Unscoped, so each injection constructs a new CompanyMapper.
      return CompanyMapper()
    }

    @Provides
    fun provideService(dependencies: LanriFenDependencies): LanriFenApi {
      // Uses the same base URL and HTTP client from LanriFenDependencies as the coupon service,
      // but creates the LanriFenApi interface.
      return Retrofit.Builder().apply {
        baseUrl(dependencies.label)
        addConverterFactory(converterFactory)
        client(dependencies.cartHeader)
      }.build().create(LanriFenApi::class.java)
    }

    @Provides
    fun provideFetchCompaniesUseCase(
      dependencies: LanriFenDependencies,
      service: LanriFenApi,
      responseToDomainMapper: Mapper<CompaniesResponseDto, CompanyLoader.CompanyLoadResult.CompaniesLoaded>,
      lanriFenGeneralParamsProvider: VisibilityGate
    ): DefaultFetchCompaniesUseCase {
      // The VisibilityGate is passed under the name lanriFenGeneralParamsProvider; unlike the
      // coupon use case, no dispatchers or location provider are passed.
      return DefaultFetchCompaniesUseCase(
        lanriFenGeneralParamsProvider = lanriFenGeneralParamsProvider,
        service = service,
        responseToDomain = responseToDomainMapper,
        apiHelper = dependencies.apiHelper
      )
    }
  }
}
