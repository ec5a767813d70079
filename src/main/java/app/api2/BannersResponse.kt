/*
 * Gson model pairing optional banner campaigns with optional company badges.
 */
package app.api2

import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import com.google.gson.annotations.SerializedName

class BannersResponse
constructor(
        @field:SerializedName("banners")
        val banners: ArrayList<Campaign>? = null,
        @field:SerializedName("badges")
        val badges: ArrayList<CompanyBadgeResponse>? = null
) {
    // True when at least one list is non-null and non-empty. False when both are null or empty.
    fun hasBannersOrBadges(): Boolean = !(banners.isNullOrEmpty() && badges.isNullOrEmpty())
}
