package app.api2

import java.util.Date
import app.json.JsonField

/**
 * Every field defaults to null. tag, iconImageUrl, rule, filterable and initDate are private and
 * not exposed.
 */
class Campaign
constructor(
        @field:JsonField("campaign_id")
        val campaignId: String? = null,
        @field:JsonField("name")
        val name: String? = null,
        @field:JsonField("tag")
        private var tag: String? = null,
        @field:JsonField("description")
        val description: String? = null,
        @field:JsonField("badge_image_url")
        val badgeImageUrl: String? = null,
        @field:JsonField("icon_image_url")
        private var iconImageUrl: String? = null,
        @field:JsonField("rule")
        private var rule: String? = null,
        @field:JsonField("filterable")
        private var filterable: Boolean? = null,
        @field:JsonField("init_date")
        private var initDate: Date? = null,
        @field:JsonField("end_date")
        val endDate: Date? = null,
        @field:JsonField("action")
        val action: ActionLink? = null
) {
    // The name, or an empty string when it is null.
    override fun toString(): String = name ?: ""
}
