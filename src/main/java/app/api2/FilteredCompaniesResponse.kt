/*
 * Gson model of a filtered company list, carrying the overall total, the count matching the
 * filter, and the companies under data.
 */
package app.api2

import app.company.CompanyNewHome
import com.google.gson.annotations.SerializedName

class FilteredCompaniesResponse
constructor(
        @field:SerializedName("total_count")
        val totalCount:Int? = null,
        @field:SerializedName("filtered_count")
        val filteredCount:Int? = null,
        @field:SerializedName("data")
        val companies: List<CompanyNewHome>? = null
)
