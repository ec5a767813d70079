/*
 * Pairs the available filters with the current selection for the UI mappers.
 */
package lanrifen.mapping

import app.company.listing.AvailableFilters
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

data class FiltersData(
    val availableFilters: AvailableFilters,
    val selectedFilters: LanriFenArg.Filter,
)
