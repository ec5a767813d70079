/*
 * Implements FilterStore by forwarding each getter and setter to the matching "2" property of
 * FilterPreferences, and holds no state of its own. Reads therefore see whatever any writer last
 * stored in that shared object.
 */
package app.auth.support

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse

/**
 * Internal, so code outside this module reaches it only through the FilterStore interface.
 */
internal class FilterStoreImpl : FilterStore {
    override fun getCompanyType(): String = FilterPreferences.companyType2
    override fun getPreferedSearchRange(): Int = FilterPreferences.preferedSearchRange2
    override fun getSelectedBadgesNewHome(): ArrayList<CompanyBadgeResponse>? = FilterPreferences.selectedBadgesNewHome2
    override fun getSelectedCards(): ArrayList<Any>? = FilterPreferences.selectedCards2
    override fun getSelectedCategoriesNewHome(): ArrayList<CategoryResponse>? = FilterPreferences.selectedCategoriesNewHome2
    override fun getSelectedDeliveryForm(): String = FilterPreferences.selectedDeliveryForm2
    override fun getSelectedOrderNewHome(): String = FilterPreferences.selectedOrderNewHome2
    override fun getSelectedPaymentsNewHome(): PaymentsMethodsNewFiltersResponse? = FilterPreferences.selectedPaymentsNewHome2
    // Some setters reset the stored value before writing the new one
    override fun setCompanyType(value: String) { FilterPreferences.companyType2 = ""; FilterPreferences.companyType2 = value }
    /**
     * Range, cards, delivery form and order are each written in one assignment, with no clearing
     * step first.
     */
    override fun setPreferedSearchRange(value: Int) { FilterPreferences.preferedSearchRange2 = value }
    /**
     * The badge list is written as null first and then set to badges, so passing null leaves it
     * null after both writes.
     */
    override fun setSelectedBadgesNewHome(badges: ArrayList<CompanyBadgeResponse>?) { FilterPreferences.selectedBadgesNewHome2 = null; FilterPreferences.selectedBadgesNewHome2 = badges }
    override fun setSelectedCards(cards: ArrayList<Any>?) { FilterPreferences.selectedCards2 = cards }
    /**
     * Categories follow the same null-then-value pair of writes as badges.
     */
    override fun setSelectedCategoriesNewHome(categories: ArrayList<CategoryResponse>?) { FilterPreferences.selectedCategoriesNewHome2 = null; FilterPreferences.selectedCategoriesNewHome2 = categories }
    override fun setSelectedDeliveryForm(value: String) { FilterPreferences.selectedDeliveryForm2 = value }
    override fun setSelectedOrderNewHome(value: String) { FilterPreferences.selectedOrderNewHome2 = value }
    /**
     * Payments are also cleared to null before the response is stored, so a null response leaves
     * the stored value null.
     */
    override fun setSelectedPaymentsNewHome(response: PaymentsMethodsNewFiltersResponse?) { FilterPreferences.selectedPaymentsNewHome2 = null; FilterPreferences.selectedPaymentsNewHome2 = response }
}
