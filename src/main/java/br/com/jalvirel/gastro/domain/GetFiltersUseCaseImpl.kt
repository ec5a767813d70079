/*
 * Implements getDeliveryRange by fetching a FiltersResponse from FiltersService for the given
 * coordinates and range and returning it as a Single. The chain starts from an already completed
 * Completable. fetchFilters then calls the service, or fails with NoInternetConnectionException
 * when the injected FeatureToggle's isEnabled() is false. Finally, wrapFilters turns a null
 * response into a plain Exception.
 */
package br.com.jalvirel.gastro.domain

import app.service.FiltersService
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import common.FeatureToggle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.api2.FiltersResponse
import app.account.DeliveryRangeService

@JvmSuppressWildcards
class GetFiltersUseCaseImpl(private val filtersService: FiltersService,
                            private val internetConnectionHelper: FeatureToggle) : DeliveryRangeService {

    override fun getDeliveryRange(latitude: Float, longitude: Float, range: String): Single<FiltersResponse> {
        // fetchFilters runs while the chain is built, so isEnabled() is read when getDeliveryRange
        // is called, not at subscription. singleOrError fails if the stream ends empty or emits
        // more than once.
        return emptyCompletable(latitude, longitude)
            .andThen(
                fetchFilters(latitude, longitude, range))
            .flatMap { filtersResponse ->
                wrapFilters(filtersResponse) }.singleOrError()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun emptyCompletable(latitude: Float, longitude: Float): Completable {
        return Completable.complete()
    }

    private fun fetchFilters(latitude: Float, longitude: Float, range: String?): Observable<FiltersResponse> {
        return if (internetConnectionHelper.isEnabled()) {
            filtersService.getFilters(latitude, longitude, range)
        } else {
            Observable.error(NoInternetConnectionException())
        }
    }

    private fun wrapFilters(filters: FiltersResponse?): Observable<FiltersResponse> {
        if (filters != null) {
            return Observable.just(filters)
        }

        return Observable.error(Exception())
    }
}
