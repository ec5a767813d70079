/*
 * Gson model of a company list: a total count, an optional badge, and the companies under the JSON
 * key data.
 */
package app.api2

import app.company.CompanyNewHome
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import com.google.gson.annotations.SerializedName

class CompaniesResponse
/**
 * Every field defaults to null, so a key missing from the reply stays null.
 */
constructor(
        @field:SerializedName("total_count")
        val totalCount:Int? = null,
        @field:SerializedName("badge")
        val badge: CompanyBadgeResponse? = null,
        @field:SerializedName("data")
        val companies: List<CompanyNewHome>? = null
)
