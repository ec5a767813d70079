/*
 * Gson model of a campaign. Its dates deserialize into java.util.Date and its action into an
 * ActionLink.
 */
package app.api2

import java.util.Date
import com.google.gson.annotations.SerializedName

class Campaign
/**
 * Every parameter defaults to null, so Kotlin callers can omit any of them. tag, iconImageUrl,
 * rule, filterable and initDate are private, and nothing in this class reads them.
 */
constructor(
        @field:SerializedName("campaign_id")
        val campaignId: String? = null,
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("tag")
        private var tag: String? = null,
        @field:SerializedName("description")
        val description: String? = null,
        @field:SerializedName("badge_image_url")
        val badgeImageUrl: String? = null,
        @field:SerializedName("icon_image_url")
        private var iconImageUrl: String? = null,
        @field:SerializedName("rule")
        private var rule: String? = null,
        @field:SerializedName("filterable")
        private var filterable: Boolean? = null,
        @field:SerializedName("init_date")
        private var initDate: Date? = null,
        @field:SerializedName("end_date")
        val endDate: Date? = null,
        @field:SerializedName("action")
        val action: ActionLink? = null
) {
    // Renders as the name, or as an empty string when name is null.
    override fun toString(): String = name ?: ""
}
