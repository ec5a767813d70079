package app.company.filters

import app.company.listing.AvailableFilters

/**
 * propriedade de extensão do AvailableFilters que verifica se o objeto está vazio
 */
val AvailableFilters.isEmpty: Boolean
  get() = hasNoValues(this)

/**
 * True only when badges, categories, company types and payment methods are all empty.
 */
private fun hasNoValues(filters: AvailableFilters): Boolean = filters.badges.isEmpty() &&
  filters.categories.isEmpty() &&
  filters.companyTypes.isEmpty() &&
  filters.paymentMethods.isEmpty()
