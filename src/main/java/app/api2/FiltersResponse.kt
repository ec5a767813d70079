package app.api2

import app.filter.NamedImage
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentsMethodsNewFiltersResponse
import app.json.JsonField

/**
 * Collections are typed as ArrayList, not List. Every field defaults to null.
 */
class FiltersResponse
constructor(
        @field:JsonField("badges")
        val badges: ArrayList<CompanyBadgeResponse>? = null,
        @field:JsonField("categories")
        val categories: ArrayList<CategoryResponse>? = null,
        @field:JsonField("payment_methods")
        val paymentMethods: PaymentsMethodsNewFiltersResponse? = null,
        @field:JsonField("types")
        val types: ArrayList<NamedImage>? = null
)
