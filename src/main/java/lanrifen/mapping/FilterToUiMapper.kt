/*
 * Summarises the selected filter for the listing UI: its delivery method in UI form, the active
 * filter count, and whether any online payment is selected.
 */
package lanrifen.mapping

import mapper.Mapper
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.Filters
import java.util.Locale

class FilterToUiMapper : Mapper<LanriFenArg.Filter, Filters> {

    override fun map(from: LanriFenArg.Filter): Filters {
        val deliveryMethod = DeliveryMethodMapper.toUiDeliveryMethod(from.deliveryMethod)
        val activeFilterCount = from.activeFilterCount

        // Upper-cases with Locale.ROOT before comparing, so "pix" or "Pix" matches "PIX" whatever
        // the device locale.
        val hasOnlinePaymentSelected = from.paymentMethods.any { category ->
            DeliveryMethodMapper.onlinePaymentMethods.contains(category.uppercase(Locale.ROOT))
        }

        return Filters(
            deliveryMethod = deliveryMethod,
            hasOnlinePaymentSelected = hasOnlinePaymentSelected,
            appliedFiltersCount = activeFilterCount
        )
    }
}
