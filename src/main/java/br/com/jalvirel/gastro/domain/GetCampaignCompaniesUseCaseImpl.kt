/*
 * Searches campaign companies through CompaniesService and accepts only responses that carry both
 * a badge and a non-empty company list. searchSuggestions builds the request, which fails with
 * NoInternetConnectionException when internetConnectionHelper.isEnabled() is false, and then
 * flatMaps the result into validateCompanies. The two VisibilityGate flags are read by blocking
 * the calling thread inside runBlocking while the request is built, before anyone subscribes.
 */
package br.com.jalvirel.gastro.domain

import app.account.SearchService
import app.api2.CompaniesResponse
import app.company.listing.VisibilityGate
import app.service.CompaniesService
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class GetCampaignCompaniesUseCaseImpl(
    private val companiesService: CompaniesService,
    private val internetConnectionHelper: FeatureToggle,
    private val lanriFenGeneralParamsProvider: VisibilityGate,
) : SearchService {

    /**
     * Turns a null badge, or a null or empty companies list, into a plain Exception. An empty
     * search therefore reaches subscribers as onError rather than as an empty result.
     */
    private fun validateCompanies(companiesResponse: CompaniesResponse): Single<CompaniesResponse> {
        val badgeCompanies = companiesResponse.badge
        val companies = companiesResponse.companies

        return if (badgeCompanies == null || companies.isNullOrEmpty()) {
            Single.error(Exception())
        } else {
            Single.just(companiesResponse)
        }
    }

    private fun requestCampaignCompanies(
        latitude: Float,
        longitude: Float,
        name: String?,
        from: String?,
        limit: String?
    ): Single<CompaniesResponse> {
        // name, from and limit are passed through unchanged, including null, and limit is sent as
        // size.
        return if (internetConnectionHelper.isEnabled()) {
            // The listing flags are suspend calls, resolved synchronously before the request
            companiesService.getCampaignCompanies(
                name = name,
                latitude = latitude,
                longitude = longitude,
                from = from,
                size = limit,
                isEnable = runBlocking {
                    lanriFenGeneralParamsProvider.isEnabled()
                },
                showAll = runBlocking {
                    lanriFenGeneralParamsProvider.isVisible()
                }
            )
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    override fun searchSuggestions(
        latitude: Float,
        longitude: Float,
        name: String?,
        from: String?,
        limit: String?
    ): Single<CompaniesResponse> {
        return requestCampaignCompanies(
            latitude,
            longitude,
            name,
            from,
            limit
        ).flatMap(::validateCompanies)
    }
}
