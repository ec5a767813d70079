package br.com.jalvirel.gastro.data.remote.model

import app.api2.ActionLink
import java.io.Serializable
import java.util.Date
import json.JsonField

/**
 * badgeImageUrl is filled from "badge_image_url" and also accepts the "image" key.
 */
class CompanyBadgeResponse(
    @JsonField(value = "campaign_id") var id: String? = null,
    @JsonField(value = "name") var name: String? = null,
    @JsonField(value = "tag") private val tag: String? = null,
    @JsonField(value = "description") val description: String? = null,
    @JsonField(value = "badge_image_url", alternate = ["image"]) var badgeImageUrl: String? = null,
    @JsonField(value = "icon_image_url") private val iconImageUrl: String? = null,
    @JsonField(value = "rule") private val rule: String? = null,
    @JsonField(value = "filterable") private val filterable: Boolean? = null,
    @JsonField(value = "init_date") private val initDate: Date? = null,
    @JsonField(value = "end_date") val endDate: Date? = null,
    @JsonField(value = "action") var action: ActionLink? = null,
    @JsonField(value = "type") val type: String? = null
) :
    Serializable {
    /**
     * Text form is just the name, or an empty string when name is null.
     */
    override fun toString() = this.name.orEmpty()
}
