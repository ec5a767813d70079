/*
 * Feature entry for the delivery-method filters route, with a fixed name and an enabled check that
 * always passes.
 */
package app.company.listing

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.company.listing.DeliveryMethodFiltersRoute

interface DeliveryMethodFiltersDestination : FeatureContent<DeliveryMethodFiltersRoute> {
    override val name: String
        get() = "Company List Delivery Method Filters"

    override suspend fun isEnabledSuspend(): Boolean = true
}
