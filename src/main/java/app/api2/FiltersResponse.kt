/*
 * Gson model of the filter options on offer: badges, categories, payment methods and types. Each
 * is optional and stays null when its key is absent.
 */
package app.api2

import app.filter.NamedImage
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse
import com.google.gson.annotations.SerializedName

/**
 * Badges, categories and types arrive as lists, while payment methods are a single nested object.
 */
class FiltersResponse
constructor(
        @field:SerializedName("badges")
        val badges: ArrayList<CompanyBadgeResponse>? = null,
        @field:SerializedName("categories")
        val categories: ArrayList<CategoryResponse>? = null,
        @field:SerializedName("payment_methods")
        val paymentMethods: PaymentsMethodsNewFiltersResponse? = null,
        @field:SerializedName("types")
        val types: ArrayList<NamedImage>? = null
)
