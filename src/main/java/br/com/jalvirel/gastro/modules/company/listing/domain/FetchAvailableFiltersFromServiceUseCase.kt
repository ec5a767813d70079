/*
 * Fetches the filters available around the user's current location, optionally limited to a
 * radius, and reports the outcome as a FiltersResult. The location is loaded first. If it is null,
 * MissingLocation is returned and the service is never called. Otherwise a non-empty result
 * becomes Success, and any thrown exception becomes Error.Generic.
 */
package br.com.jalvirel.gastro.modules.company.listing.domain

import app.company.listing.RangeFiltersSource
import app.company.listing.RangeFiltersSource.FiltersResult
import app.company.listing.RangeFiltersSource.FiltersResult.Error
import app.company.listing.RangeFiltersSource.FiltersResult.Success
import app.company.remote.LanriFenApi
import app.contract.StateLoader

class FetchAvailableFiltersFromServiceUseCase(
    private val userLocationProvider: StateLoader,
    private val service: LanriFenApi
) : RangeFiltersSource {

    override suspend fun fetchAvailableFilters(rangeInKilometers: Int?): FiltersResult =
        userLocationProvider.loadState()?.let { location ->
            try {
                // A null rangeInKilometers is forwarded as null rather than replaced with a
                // default radius.
                service.fetchCompaniesByRadius(
                    lat = location.latitude.toFloat(),
                    lng = location.longitude.toFloat(),
                    rangeInKilometers = rangeInKilometers
                ).let { availableFilters ->
                    // An empty filter set is reported as a generic error.
                    when {
                        availableFilters.isEmpty() -> Error.Generic()
                        else -> Success(availableFilters)
                    }
                }
            } catch (throwable: Throwable) {
                // Unlike the empty-result case, this error keeps the throwable, so failures can be
                // told apart from empty answers.
                Error.Generic(throwable)
            }
        } ?: Error.MissingLocation
}
