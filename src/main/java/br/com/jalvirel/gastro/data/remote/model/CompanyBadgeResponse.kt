/*
 * Holds one campaign badge as Gson parses it, with its text, image URLs, validity dates and an
 * action link, and prints as its name.
 */
package br.com.jalvirel.gastro.data.remote.model

import app.api2.ActionLink
import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so missing keys leave nulls; badgeImageUrl is read
 * from either "badge_image_url" or "image", and if both appear, Gson keeps the last one in the
 * object.
 */
class CompanyBadgeResponse(
    @SerializedName(value = "campaign_id") var id: String? = null,
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "tag") private val tag: String? = null,
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "badge_image_url", alternate = ["image"]) var badgeImageUrl: String? = null,
    @SerializedName(value = "icon_image_url") private val iconImageUrl: String? = null,
    @SerializedName(value = "rule") private val rule: String? = null,
    @SerializedName(value = "filterable") private val filterable: Boolean? = null,
    @SerializedName(value = "init_date") private val initDate: Date? = null,
    @SerializedName(value = "end_date") val endDate: Date? = null,
    @SerializedName(value = "action") var action: ActionLink? = null,
    @SerializedName(value = "type") val type: String? = null
) :
    Serializable {
    /**
     * A null name prints as an empty string.
     */
    override fun toString() = this.name.orEmpty()
}
