package app.api2

import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import app.json.JsonField

class BannersResponse
constructor(
        @field:JsonField("banners")
        val banners: ArrayList<Campaign>? = null,
        @field:JsonField("badges")
        val badges: ArrayList<CompanyBadgeResponse>? = null
) {
    // True when either list has an element. A null list counts as empty.
    fun hasBannersOrBadges(): Boolean = !(banners.isNullOrEmpty() && badges.isNullOrEmpty())
}
