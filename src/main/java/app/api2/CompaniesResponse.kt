package app.api2

import app.company.CompanyNewHome
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import app.json.JsonField

/**
 * Every field defaults to null. The "data" key fills companies.
 */
class CompaniesResponse
constructor(
        @field:JsonField("total_count")
        val totalCount:Int? = null,
        @field:JsonField("badge")
        val badge: CompanyBadgeResponse? = null,
        @field:JsonField("data")
        val companies: List<CompanyNewHome>? = null
)
