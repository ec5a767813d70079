/*
 * Exposes the current listing filter as a StateFlow, with calls to set it, set payment methods or
 * clear it.
 */
package br.com.jalvirel.gastro.modules.company.listing

import kotlinx.coroutines.flow.StateFlow

interface CompanyFiltersView {
    val filters: StateFlow<LanriFenArg.Filter>
    fun setFilter(value: LanriFenArg.Filter)
    fun setPaymentMethods(paymentMethods: List<String>)
    fun clearFilters()
}
