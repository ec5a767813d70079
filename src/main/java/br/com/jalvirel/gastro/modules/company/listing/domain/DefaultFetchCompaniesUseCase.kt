/*
 * Loads one page of companies for a location and Filter through the service, then maps a
 * successful response into CompaniesLoaded. Both feature-flag header values are read from the
 * VisibilityGate on every call, so a change in the gate applies to the next load. Any exception
 * thrown while fetching or mapping is turned into a load error rather than propagated.
 */
package br.com.jalvirel.gastro.modules.company.listing.domain

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter
import app.company.dto.CompaniesResponseDto
import app.error.ErrorMapper
import address2.GeoLocation
import app.company.listing.CompanyLoader
import app.company.listing.CompanyLoader.CompanyLoadResult
import app.company.listing.CompanyLoader.CompanyLoadResult.CompanyLoadError.Api
import app.company.listing.CompanyLoader.CompanyLoadResult.CompanyLoadError.Generic
import app.company.listing.VisibilityGate
import mapper.Mapper
import app.company.remote.LanriFenApi

class DefaultFetchCompaniesUseCase(
    private val lanriFenGeneralParamsProvider: VisibilityGate,
    private val service: LanriFenApi,
    private val responseToDomain: Mapper<CompaniesResponseDto, CompanyLoadResult.CompaniesLoaded>,
    private val apiHelper: ErrorMapper
) : CompanyLoader<Filter> {

    /**
     * Latitude and longitude are narrowed to Float because the service only accepts Float
     * coordinates.
     */
    override suspend fun loadCompanies(
        from: Int,
        location: GeoLocation,
        arg: Filter
    ): CompanyLoadResult =
        try {
            // The coupon-count header follows isEnabled and the IxmeTia header follows isVisible of
            // the same gate.
            service.fetchCompaniesWithFilter(
                lat = location.latitude.toFloat(),
                lng = location.longitude.toFloat(),
                from = from,
                filter = arg,
                isCouponCountFeatureEnabled = lanriFenGeneralParamsProvider.isEnabled(),
                isIxmeTiaFeatureEnabled = lanriFenGeneralParamsProvider.isVisible()
            ).let(responseToDomain::map)
        } catch (throwable: Throwable) {
            // When the ErrorMapper recognises the throwable, the result is wrapped in Api; a null
            // result falls back to Generic, which carries the original throwable.
            apiHelper.toApiError(throwable)?.let(::Api)
                ?: Generic(throwable)
        }
}
