package app.auth.support

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse

import app.preferences.BasePreferences

/**
 * Only the NewHome selections, cards, search range, company type and delivery form are reachable
 * from outside. The other entries are private.
 */
object FilterPreferences : BasePreferences() {
    /**
     * Declared with 15000. FilterStoreImpl stores any Int unchanged.
     */
    private var preferedSearchRange by preference(15000)
    private var selectedCategories by nullablePreference<ArrayList<Any>>()
    private var selectedBadges by nullablePreference<ArrayList<Any>>()
    private var selectedPayments by nullablePreference<ArrayList<Any>>()
    private var selectedCards by nullablePreference<ArrayList<Any>>()
    private var selectedOrder by preference(1)
    private var selectedCategoriesNewHome by nullablePreference<ArrayList<CategoryResponse>>()
    private var selectedBadgesNewHome by nullablePreference<ArrayList<CompanyBadgeResponse>>()
    private var selectedPaymentsNewHome by nullablePreference<PaymentsMethodsNewFiltersResponse>()
    private var selectedOrderNewHome by preference("distance")
    private var companyType by preference("Todos")
    private var selectedDeliveryForm by preference("ALL")

    var companyType2: String get() = companyType; set(value) { companyType = value }
    var preferedSearchRange2: Int get() = preferedSearchRange; set(value) { preferedSearchRange = value }
    var selectedBadgesNewHome2: ArrayList<CompanyBadgeResponse>? get() = selectedBadgesNewHome; set(value) { selectedBadgesNewHome = value }
    var selectedCards2: ArrayList<Any>? get() = selectedCards; set(value) { selectedCards = value }
    var selectedCategoriesNewHome2: ArrayList<CategoryResponse>? get() = selectedCategoriesNewHome; set(value) { selectedCategoriesNewHome = value }
    var selectedDeliveryForm2: String get() = selectedDeliveryForm; set(value) { selectedDeliveryForm = value }
    var selectedOrderNewHome2: String get() = selectedOrderNewHome; set(value) { selectedOrderNewHome = value }
    var selectedPaymentsNewHome2: PaymentsMethodsNewFiltersResponse? get() = selectedPaymentsNewHome; set(value) { selectedPaymentsNewHome = value }
}
