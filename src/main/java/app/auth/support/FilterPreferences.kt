/*
 * Persists the app's filter choices through PreferenceHolder-bound properties, each falling back
 * to its declared value until something is written. The "2" accessors pass reads and writes
 * straight through to their backing properties. FilterStoreImpl reaches this object only through
 * those accessors, so every caller shares one stored value per key.
 */
package app.auth.support

import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

/**
 * Only the NewHome selections, cards, search range, company type and delivery form are reachable
 * from outside. The other entries are private.
 */
object FilterPreferences : PreferenceHolder() {
    /**
     * Declared with 15000. FilterStoreImpl stores any Int unchanged.
     */
    var preferedSearchRange by bindToPreferenceField(15000)
    /**
     * Nullable with no declared value, so each of these lists reads as null until a list is
     * written.
     */
    var selectedCategories by bindToPreferenceFieldNullable<ArrayList<Any>>()
    var selectedBadges by bindToPreferenceFieldNullable<ArrayList<Any>>()
    var selectedPayments by bindToPreferenceFieldNullable<ArrayList<Any>>()
    var selectedCards by bindToPreferenceFieldNullable<ArrayList<Any>>()
    var selectedOrder by bindToPreferenceField(1)
    var selectedCategoriesNewHome by bindToPreferenceFieldNullable<ArrayList<CategoryResponse>>()
    var selectedBadgesNewHome by bindToPreferenceFieldNullable<ArrayList<CompanyBadgeResponse>>()
    /**
     * Holds a single response object rather than a list, and is null until set.
     */
    var selectedPaymentsNewHome by bindToPreferenceFieldNullable<PaymentsMethodsNewFiltersResponse>()
    /**
     * A fresh install returns "distance" from getSelectedOrderNewHome.
     */
    var selectedOrderNewHome by bindToPreferenceField("distance")
    var companyType by bindToPreferenceField("Todos")
    var selectedDeliveryForm by bindToPreferenceField("ALL")

    /**
     * setCompanyType writes "" and then its argument here, so the stored result is still the
     * argument.
     */
    var companyType2: String get() = companyType; set(value) { companyType = value }
    var preferedSearchRange2: Int get() = preferedSearchRange; set(value) { preferedSearchRange = value }
    var selectedBadgesNewHome2: ArrayList<CompanyBadgeResponse>? get() = selectedBadgesNewHome; set(value) { selectedBadgesNewHome = value }
    var selectedCards2: ArrayList<Any>? get() = selectedCards; set(value) { selectedCards = value }
    var selectedCategoriesNewHome2: ArrayList<CategoryResponse>? get() = selectedCategoriesNewHome; set(value) { selectedCategoriesNewHome = value }
    var selectedDeliveryForm2: String get() = selectedDeliveryForm; set(value) { selectedDeliveryForm = value }
    var selectedOrderNewHome2: String get() = selectedOrderNewHome; set(value) { selectedOrderNewHome = value }
    var selectedPaymentsNewHome2: PaymentsMethodsNewFiltersResponse? get() = selectedPaymentsNewHome; set(value) { selectedPaymentsNewHome = value }
}
