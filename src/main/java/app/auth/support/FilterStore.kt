/*
 * Defines a getter and a matching setter for each saved search filter, so callers read back the
 * same kind of value they wrote. The badge, card, category and payment filters are nullable, so a
 * caller can clear them with null. Company type, delivery form, order and range are non-null types
 * and always hold a value. FilterStoreImpl backs these with FilterPreferences.
 */
package app.auth.support

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse

interface FilterStore {
    fun getCompanyType(): String
    fun getPreferedSearchRange(): Int
    fun getSelectedBadgesNewHome(): ArrayList<CompanyBadgeResponse>?
    fun getSelectedCards(): ArrayList<Any>?
    fun getSelectedCategoriesNewHome(): ArrayList<CategoryResponse>?
    fun getSelectedDeliveryForm(): String
    fun getSelectedOrderNewHome(): String
    fun getSelectedPaymentsNewHome(): PaymentsMethodsNewFiltersResponse?

    fun setCompanyType(value: String)
    fun setPreferedSearchRange(value: Int)
    fun setSelectedBadgesNewHome(badges: ArrayList<CompanyBadgeResponse>?)
    /**
     * Cards are untyped Any elements, so a reader must know the element type to use what it gets
     * back.
     */
    fun setSelectedCards(cards: ArrayList<Any>?)
    fun setSelectedCategoriesNewHome(categories: ArrayList<CategoryResponse>?)
    fun setSelectedDeliveryForm(value: String)
    fun setSelectedOrderNewHome(value: String)
    fun setSelectedPaymentsNewHome(response: PaymentsMethodsNewFiltersResponse?)
}
