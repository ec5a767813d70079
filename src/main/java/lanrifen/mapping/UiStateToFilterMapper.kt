/*
 * Turns the edited filters screen state back into the filter argument used for the listing
 * request.
 */
package lanrifen.mapping

import mapper.Mapper
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersState
import kotlin.math.roundToInt

class UiStateToFilterMapper : Mapper<FiltersState, LanriFenArg.Filter> {

    /**
     * Payment selections from every group are merged into one list. The distance is rounded, so
     * 7.6 km becomes 8, while 0.4 km rounds to 0 and is stored as null, which toPagination later
     * reads as 5 km.
     */
    override fun map(from: FiltersState): LanriFenArg.Filter {
        return LanriFenArg.Filter(
            companyType = from.companyTypeFilter.selectedType?.name ?: "Todos",
            deliveryMethod = UiDeliveryMethodMapper.toDeliveryMethod(from.deliveryMethodFilter),
            categories = from.categoriesFilter.selected.map { it.name },
            paymentMethods = from.paymentFilter.selected.flatMap { (_, options) -> options },
            badges = from.badgesFilter.selected.map { it.name }.toSet(),
            sort = from.sortFilter.selected?.toString(),
            range = from.distanceFilter.distanceInKilometers.roundToInt().takeIf { it > 0 },
        )
    }
}
