/*
 * Runs a filtered company search as an RxJava Single and rejects results that have no companies.
 * searchCompanies chains an already-completed Completable into requestToServerDm, then sends the
 * response through checkCompaniesNotEmpty. requestToServerDm is called eagerly when
 * searchCompanies builds the chain. Its connection toggle is therefore read at that moment. The
 * visibility flags inside its rxSingle block are read later, on each subscription.
 */
package br.com.jalvirel.gastro.domain

import app.account.CompanySearchService
import app.api2.FilteredCompaniesResponse
import app.company.listing.VisibilityGate
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Completable
import io.reactivex.Single
import app.service.CompaniesService

class CompanyListGetCompaniesUseCaseImpl(
    private val companiesService: CompaniesService,
    private val internetConnectionHelper: FeatureToggle,
    private val lanriFenGeneralParamsProvider: VisibilityGate,
) : CompanySearchService {

    /**
     * Emits the server response only when its companies list is non-null and non-empty. A list of
     * zero companies fails with EmptyCompaniesException. A disabled toggle fails with
     * NoInternetConnectionException, and the server is never called.
     */
    override fun searchCompanies(
        latitude: Float,
        longitude: Float,
        name: String,
        from: String?,
        sort: String?,
        categories: String?,
        badges: String?,
        range: String?,
        paymentMethods: String?,
        companyType: String
    ): Single<FilteredCompaniesResponse> = getScheduler(latitude, longitude)
        .andThen(
            requestToServerDm(
                latitude, longitude, name, from, sort,
                categories, badges, range, paymentMethods, companyType
            )
        ).flatMap { checkCompaniesNotEmpty(it) }

    /**
     * Null and empty lists both take the outer else, so each fails with EmptyCompaniesException.
     * For example, null gives that error, and a list of three companies is emitted unchanged.
     */
    private fun checkCompaniesNotEmpty(response: FilteredCompaniesResponse): Single<FilteredCompaniesResponse> {
        return if (!response.companies.isNullOrEmpty()) {
            if (response.companies!!.isNotEmpty()) Single.just(response)
            else Single.error(Exception())
        } else Single.error(EmptyCompaniesException())
    }

    /**
     * Completes at once and ignores the coordinates, so andThen moves straight on to the server
     * request.
     */
    private fun getScheduler(latitude: Float, longitude: Float): Completable =
        Completable.complete()

    /**
     * Arguments are matched by position, both from searchCompanies and into the service's. So
     * categories arrives as peymentMethod, badges as moreFilters, range as vertical and
     * paymentMethods as testRequest. Reordering either parameter list changes what the server
     * receives.
     */
    private fun requestToServerDm(
        lat: Float,
        lon: Float,
        searchTerm: String?,
        flavor: String?,
        sort: String?,
        peymentMethod: String?,
        moreFilters: String?,
        vertical: String?,
        testRequest: String?,
        orderType: String
    ): Single<FilteredCompaniesResponse> =
        if (this.internetConnectionHelper.isEnabled())
            /**
             * The block runs in a coroutine on every subscription, and its last expression becomes
             * the emitted value. An exception thrown inside it arrives as onError.
             */
            rxSingle {
                // Both flags come from lanriFenGeneralParamsProvider. They go in as the last
                // two searchCompanies arguments, after a fixed null.
                val enabled =
                    this@CompanyListGetCompaniesUseCaseImpl.lanriFenGeneralParamsProvider.isEnabled()
                // isVisible is always read after isEnabled. A resubscription reads both flags
                // again.
                val visible =
                    this@CompanyListGetCompaniesUseCaseImpl.lanriFenGeneralParamsProvider.isVisible()
                (
                    this@CompanyListGetCompaniesUseCaseImpl.companiesService.searchCompanies(
                        lat,
                        lon,
                        searchTerm,
                        flavor,
                        sort,
                        peymentMethod,
                        moreFilters,
                        vertical,
                        testRequest,
                        orderType,
                        null,
                        enabled,
                        visible
                    )
                )
            }
        else Single.error(NoInternetConnectionException())
}
