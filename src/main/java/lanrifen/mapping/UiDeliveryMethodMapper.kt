/*
 * Reads the delivery option picked in the UI back into the filter argument enum, the inverse of
 * DeliveryMethodMapper.
 */
package lanrifen.mapping

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodFilter

object UiDeliveryMethodMapper {

    fun toDeliveryMethod(from: DeliveryMethodFilter): LanriFenArg.Filter.DeliveryMethod {
        // A null selection, or any other option, maps to ALL.
        return when (from.selectedOption) {
            DeliveryMethodFilter.DeliveryMethod.Delivery -> LanriFenArg.Filter.DeliveryMethod.DELIVERY
            DeliveryMethodFilter.DeliveryMethod.Pickup -> LanriFenArg.Filter.DeliveryMethod.PICKUP
            else -> LanriFenArg.Filter.DeliveryMethod.ALL
        }
    }
}
