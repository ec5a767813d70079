package app.account

import app.auth.support.FilterStore
import br.com.jalvirel.gastro.models.FilterNewHome

class PreferencesFilterStorage(private val searchPreferenceHelper: FilterStore) : FilterStorage {

    /**
     * Null preferences leave the FilterNewHome defaults in place for badges, categories, payments
     * and extras.
     */
    override fun loadFilters(): FilterNewHome {
        val filter = FilterNewHome()

        searchPreferenceHelper.selectedBadgesNewHome?.let {
            filter.badges = it
        }

        searchPreferenceHelper.selectedCategoriesNewHome?.let {
            filter.categories = it
        }

        searchPreferenceHelper.selectedPaymentsNewHome?.let {
            filter.paymentMethods = it
        }

        searchPreferenceHelper.selectedCards?.let {
            filter.extras = it
        }

        // The remaining four values are copied as stored, including null.
        filter.selectedCategory = searchPreferenceHelper.companyType

        filter.sortBy = searchPreferenceHelper.selectedDeliveryForm

        filter.radius = searchPreferenceHelper.preferedSearchRange
        filter.orderType = searchPreferenceHelper.selectedOrderNewHome

        return filter
    }


    override fun saveFilters(filters: FilterNewHome) {

        // A null radius keeps the stored range. sortBy below behaves the same way, and every other
        // field is overwritten even with null.
        filters.radius?.toInt()?.let {
            searchPreferenceHelper.preferedSearchRange = it
        }

        searchPreferenceHelper.selectedCards = filters.extras

        searchPreferenceHelper.selectedPaymentsNewHome = filters.paymentMethods

        searchPreferenceHelper.selectedBadgesNewHome = filters.badges

        searchPreferenceHelper.selectedCategoriesNewHome = filters.categories

        searchPreferenceHelper.companyType = filters.selectedCategory


        filters.sortBy?.let {
            searchPreferenceHelper.selectedOrderNewHome = it
        }

        searchPreferenceHelper.selectedDeliveryForm = filters.orderType

    }
}
