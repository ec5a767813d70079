/*
 * Builds the company listing API. It first creates the Retrofit proxy for LanriFenApi from the
 * shared ModulesRetrofit, then wraps that proxy in CompaniesServiceImpl together with a mapper
 * from listing filters to string maps and a mapper from remote available filters to domain ones.
 */
package app.companies.di

import app.company.dto.RemoteAvailableFilters
import app.company.listing.AvailableFilters
import app.company.remote.LanriFenApi
import mapper.Mapper
import app.network.ModulesRetrofit
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.data.remote.CompaniesServiceImpl

interface CompaniesModule {
    companion object Provider {

        fun createCompaniesService(
            modulesRetrofit: ModulesRetrofit,
            filtersToServiceMapper: Mapper<LanriFenArg.Filter, Map<String, String>>,
            availableFiltersToDomainMapper: Mapper<RemoteAvailableFilters, AvailableFilters>
        ): LanriFenApi {
            val retrofit = modulesRetrofit.retrofit.create(LanriFenApi::class.java)
            // Callers receive the CompaniesServiceImpl wrapper typed as LanriFenApi, so calls pass
            // through the mapping layer instead of the bare Retrofit proxy.
            return CompaniesServiceImpl(
                companiesService = retrofit,
                filtersToService = filtersToServiceMapper,
                availableFiltersToDomain = availableFiltersToDomainMapper
            )
        }

    }
}
