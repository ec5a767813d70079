/*
 * Turns a listing filter into string query parameters, leaving out each filter that is empty or at
 * its default.
 */
package app.company.dto

import app.common.util.removeNullValues
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import mapper.Mapper

class LanriFenFilterMapper : Mapper<LanriFenArg.Filter, @JvmSuppressWildcards Map<String, String>> {

    override fun map(from: LanriFenArg.Filter): Map<String, String> {
        val params = mapOf(
            "name" to from.query.takeIf { it.isNotEmpty() },
            "sort" to from.sort,
            "categories" to from.categories
                .takeIf { it.isNotEmpty() }
                ?.joinToString(","),
            "badges" to from.badges
                .takeIf { it.isNotEmpty() }
                ?.joinToString(","),
            "range" to from.range?.toString(),

            "payment_methods" to from.paymentMethods
                .takeIf { it.isNotEmpty() }
                ?.joinToString(","),
            "type" to from.companyType
                .ifEmpty { "Todos" }
                .takeIf { it != "Todos" },
            "pickup" to if (from.deliveryMethod == LanriFenArg.Filter.DeliveryMethod.PICKUP)
                "true" else null

        )
        // The return type allows no null values, so unset filters end up absent rather than null.
        return params.removeNullValues()
    }

}
