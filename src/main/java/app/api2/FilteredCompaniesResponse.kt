package app.api2

import app.company.CompanyNewHome
import app.json.JsonField

/**
 * Every field defaults to null. The "data" key fills companies.
 */
class FilteredCompaniesResponse
constructor(
        @field:JsonField("total_count")
        val totalCount:Int? = null,
        @field:JsonField("filtered_count")
        val filteredCount:Int? = null,
        @field:JsonField("data")
        val companies: List<CompanyNewHome>? = null
)
