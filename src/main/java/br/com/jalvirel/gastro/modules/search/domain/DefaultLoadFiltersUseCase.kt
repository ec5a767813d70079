/*
 * Fetches filter categories for a location once and returns them as a one-state flow, or as an
 * error state if the call throws.
 */
package br.com.jalvirel.gastro.modules.search.domain

import address2.GeoLocation
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.service.FiltersService

class DefaultLoadFiltersUseCase(
    private val service: FiltersService,
    private val dispatchersProvider: DispatchersProvider
) : LoadFiltersUseCase {
    override suspend fun loadFilters(
        location: GeoLocation
    ): Flow<LoadFiltersUseCase.FilterState> {
        return flow {
            try {
                // Coordinates are narrowed to Float. blockingFirst waits for the first result, and
                // flowOn keeps that wait on the io dispatcher.
                val result =
                    service.getFilters(location.latitude.toFloat(), location.longitude.toFloat()).blockingFirst()
                // A null category list becomes empty, and categories without a name are dropped.
                val categories = result.categories?.mapNotNull { it.name } ?: emptyList()
                emit(LoadFiltersUseCase.FilterState.CategoriesLoaded(categories))
            } catch (e: Throwable) {
                emit(HomeErrorMessage(e))
            }
        }.flowOn(dispatchersProvider.io())
    }
}
