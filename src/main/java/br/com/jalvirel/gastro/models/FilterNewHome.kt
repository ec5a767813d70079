package br.com.jalvirel.gastro.models

import app.api2.Campaign
import checkout2.FilterState
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse
import java.io.Serializable

open class FilterNewHome : Serializable {
    
    var categories: ArrayList<CategoryResponse>? = arrayListOf()
    var paymentMethods = PaymentsMethodsNewFiltersResponse()
    private var sections = arrayListOf<Campaign>()
    var badges: ArrayList<CompanyBadgeResponse>? = arrayListOf()
    var extras: ArrayList<Any>? = arrayListOf()
    var selectedCategory = "Todos"
    var sortBy: String? = "distance"
    var radius: Int? = 15000
    var orderType = "ALL"
    
    /**
     * Only categories and badges are compared, so two filters that differ only in payment methods,
     * sort, radius, selected category or order type are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is FilterNewHome) {
            other.categories == categories && other.badges == badges
        } else {
            false
        }
    }

    /**
     * A constant hash stays consistent with that equals, since equal objects always share it.
     */
    override fun hashCode(): Int {
        return 1
    }
    
}
