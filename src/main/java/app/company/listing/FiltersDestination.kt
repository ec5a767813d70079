/*
 * Feature entry for the filters route, which implementers inherit with a fixed name and an
 * always-true enabled check.
 */
package app.company.listing

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.company.listing.FiltersRoute

interface FiltersDestination : FeatureContent<FiltersRoute> {
    override val name: String
        get() = "Company List Filters"

    override suspend fun isEnabledSuspend(): Boolean = true
}
