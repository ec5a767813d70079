/*
 * Maps the home filter set to and from individual entries in FilterStore. loadFilters starts from
 * a fresh FilterNewHome and copies each stored list only when it is non-null, so missing entries
 * keep the object's defaults. The company type, sort order, radius and delivery form are assigned
 * directly. saveFilters writes each field back but skips the radius and sort order when they are
 * null.
 */
package app.account

import app.auth.support.FilterStore
import br.com.jalvirel.gastro.models.FilterNewHome

class PreferencesFilterStorage(private val searchPreferenceHelper: FilterStore) : FilterStorage {

    override fun loadFilters(): FilterNewHome {
        val filter = FilterNewHome()

        searchPreferenceHelper.getSelectedBadgesNewHome()?.let {
            filter.badges = it
        }

        searchPreferenceHelper.getSelectedCategoriesNewHome()?.let {
            filter.categories = it
        }

        searchPreferenceHelper.getSelectedPaymentsNewHome()?.let {
            filter.paymentMethods = it
        }

        searchPreferenceHelper.getSelectedCards()?.let {
            filter.extras = it
        }

        filter.selectedCategory = searchPreferenceHelper.getCompanyType()

        filter.sortBy = searchPreferenceHelper.getSelectedOrderNewHome()

        filter.radius = searchPreferenceHelper.getPreferedSearchRange()
        filter.orderType = searchPreferenceHelper.getSelectedDeliveryForm()

        return filter
    }


    override fun saveFilters(filters: FilterNewHome) {

        // The radius is converted with toInt because the stored range is an Int. A null radius
        // leaves the previously stored range as it was.
        filters.radius?.toInt()?.let {
            searchPreferenceHelper.setPreferedSearchRange(it)
        }

        // The lists, the company type and the delivery form are passed even when null, unlike the
        // radius and the sort order.
        searchPreferenceHelper.setSelectedCards(filters.extras)

        searchPreferenceHelper.setSelectedPaymentsNewHome(filters.paymentMethods)

        searchPreferenceHelper.setSelectedBadgesNewHome(filters.badges)

        searchPreferenceHelper.setSelectedCategoriesNewHome(filters.categories)

        searchPreferenceHelper.setCompanyType(filters.selectedCategory)


        filters.sortBy?.let {
            searchPreferenceHelper.setSelectedOrderNewHome(it)
        }

        searchPreferenceHelper.setSelectedDeliveryForm(filters.orderType)

    }
}
