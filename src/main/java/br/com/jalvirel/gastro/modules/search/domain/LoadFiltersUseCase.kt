/*
 * Declares how search filter categories are loaded for a location as a flow of states.
 */
package br.com.jalvirel.gastro.modules.search.domain

import address2.GeoLocation
import kotlinx.coroutines.flow.Flow

interface LoadFiltersUseCase {
    suspend fun loadFilters(
        location: GeoLocation
    ): Flow<FilterState>

    /**
     * Sealed, so the set of states is closed.
     */
    sealed interface FilterState {
        data class CategoriesLoaded(val categories: List<String>) : FilterState
    }
}
