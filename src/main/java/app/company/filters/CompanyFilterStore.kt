/*
 * Holds the current listing filter in a state flow that starts at a default LanriFenArg.Filter and
 * exposes it read-only to collectors. setFilter replaces the whole value, setPaymentMethods
 * changes only the payment list, and clearFilters resets through setFilter.
 */
package app.company.filters

import br.com.jalvirel.gastro.modules.company.listing.CompanyFiltersView
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CompanyFilterStore : CompanyFiltersView{

    private val filterState = MutableStateFlow(LanriFenArg.Filter())

    override val filters: StateFlow<LanriFenArg.Filter> = filterState.asStateFlow()

    override fun setFilter(value: LanriFenArg.Filter) {
        filterState.update { value }
    }

    override fun setPaymentMethods(paymentMethods: List<String>) {
        // update copies from the latest value, so the other filter fields stay as they were.
        filterState.update {
            it.copy(paymentMethods = paymentMethods)
        }
    }

    override fun clearFilters() {
        setFilter(LanriFenArg.Filter())
    }

}
