/*
 * Maps the filter argument's delivery method to the UI enum, with every value other than DELIVERY
 * and PICKUP becoming All. It also holds the upper-case names that FilterToUiMapper counts as
 * online payment.
 */
package lanrifen.mapping

import br.com.jalvirel.gastro.modules.company.listing.ui.Filters

object DeliveryMethodMapper {

    fun toUiDeliveryMethod(method: br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter.DeliveryMethod)
            : Filters.DeliveryMethod {
        return when (method) {
            br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter.DeliveryMethod.DELIVERY -> Filters.DeliveryMethod.Delivery
            br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter.DeliveryMethod.PICKUP -> Filters.DeliveryMethod.Pickup
            else -> Filters.DeliveryMethod.All
        }
    }

    val onlinePaymentMethods = arrayOf("PIX", "ONLINE", "PAGAMENTO ONLINE")
}
