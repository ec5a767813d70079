package app.account

import br.com.jalvirel.gastro.models.FilterNewHome

/**
 * loadFilters never returns null. saveFilters is synchronous and returns nothing.
 */
interface FilterStorage {
    fun loadFilters(): FilterNewHome
    fun saveFilters(filters: FilterNewHome)
}
