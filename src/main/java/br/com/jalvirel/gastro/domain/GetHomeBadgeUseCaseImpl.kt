package br.com.jalvirel.gastro.domain

import app.service.CompaniesService
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.api2.BannersResponse
import app.account.CompanyListService

@JvmSuppressWildcards
class GetHomeBadgeUseCaseImpl(
    private val companiesService: CompaniesService,
    private val internetConnectionHelper: FeatureToggle): CompanyListService {

    /**
     * Fetches home banners and badge
     *
     * @param latitude - Latitude
     * @param longitude - Longitude
     * @param range - Range passed on to the service
     * @param companyType - Company type passed on to the service
     * @return type - Emits the response, or an error when there is no internet connection
     * or the response has no banners or badges
     */
    override fun getCompaniesInRange(
        latitude: Float, longitude: Float,
        range: String?, companyType: String
    ): Single<BannersResponse> {
        // fetchBadge is evaluated here while building the chain, so isEnabled() is read when
        // getCompaniesInRange is called. The leading Completable completes at once, so the fetch
        // follows on subscription.
        return emptyCompletable(latitude, longitude)
            .andThen(fetchBadge(latitude, longitude, range, companyType))
            .flatMap { badgeResponse ->
                wrapBadge(badgeResponse)
            }.singleOrError()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun emptyCompletable(latitude: Float, longitude: Float): Completable {
        return Completable.complete()
    }

    private fun fetchBadge(
        latitude: Float,
        longitude: Float,
        range: String?,
        companyType: String
    ): Observable<BannersResponse> {
        // When isEnabled() is false the service is not called.
        return if (internetConnectionHelper.isEnabled()) {
            companiesService.getHomeBadge(latitude, longitude, range, companyType)
        } else {
            Observable.error(NoInternetConnectionException())
        }
    }

    /**
     * A response with neither banners nor badges is reported as an error with a bare Exception, so
     * callers never receive an empty result.
     */
    private fun wrapBadge(badge: BannersResponse): Observable<BannersResponse> {
        if (badge.hasBannersOrBadges()) {
            return Observable.just(badge)
        }

        return Observable.error(Exception())
    }
}
