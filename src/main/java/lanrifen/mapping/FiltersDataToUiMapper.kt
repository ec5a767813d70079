/*
 * Builds the complete filters screen state from FiltersData by delegating each filter to
 * CompanyFilterMappers. UiStateToFilterMapper converts that state back into a selected filter.
 */
package lanrifen.mapping

import mapper.Mapper
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersState

class FiltersDataToUiMapper : Mapper<FiltersData, FiltersState> {

    /**
     * The sub-mappings take no result from one another, and each reads the same
     * from.selectedFilters. The company type mapping gets it through FiltersData directly rather
     * than as a separate argument.
     */
    override fun map(from: FiltersData): FiltersState {
        val distanceFilter = CompanyFilterMappers.toPagination(from.selectedFilters)
        val sortFilter = CompanyFilterMappers.toSortState(from.selectedFilters)
        val companyType = CompanyFilterMappers.toSingleSelectFilter(from)
        val paymentFilter = CompanyFilterMappers.toMenuFilters(
            from.availableFilters, from.selectedFilters
        )
        val deliveryMethod = CompanyFilterMappers.toDeliveryMethodFilters(
            from, from.selectedFilters
        )
        val badgesFilter = CompanyFilterMappers.toCategoryFilters(
            from, from.selectedFilters
        )
        val categoriesFilter = CompanyFilterMappers.toOptionFilters(
            from, from.selectedFilters
        )

        return FiltersState(
            distanceFilter = distanceFilter,
            sortFilter = sortFilter,
            paymentFilter = paymentFilter,
            deliveryMethodFilter = deliveryMethod,
            companyTypeFilter = companyType,
            badgesFilter = badgesFilter,
            categoriesFilter = categoriesFilter,
        )
    }
}
