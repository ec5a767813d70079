package app.company.listing

import app.feature.RouteContent
import br.com.jalvirel.gastro.modules.company.listing.DeliveryMethodFiltersRoute

interface DeliveryMethodFiltersDestination : RouteContent<DeliveryMethodFiltersRoute> {
    override val title: String
        get() = "Company List Delivery Method Filters"

    /**
     * Enabled unconditionally by default; override to gate this destination.
     */
    override suspend fun isEnabled(): Boolean = true
}
