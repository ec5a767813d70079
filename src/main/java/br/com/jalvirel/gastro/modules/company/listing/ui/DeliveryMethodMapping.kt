/*
 * Converts each UI delivery method, All included, to its LanriFenArg filter constant; the when
 * must cover every sealed subtype, so adding one fails compilation until handled here.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

fun DeliveryMethodFilter.DeliveryMethod.toDeliveryMethod() =
    when (this) {
        DeliveryMethodFilter.DeliveryMethod.All -> LanriFenArg.Filter.DeliveryMethod.ALL
        DeliveryMethodFilter.DeliveryMethod.Delivery -> LanriFenArg.Filter.DeliveryMethod.DELIVERY
        DeliveryMethodFilter.DeliveryMethod.Pickup -> LanriFenArg.Filter.DeliveryMethod.PICKUP
    }
