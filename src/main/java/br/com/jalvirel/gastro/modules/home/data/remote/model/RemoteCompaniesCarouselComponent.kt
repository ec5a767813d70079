/*
 * Models the JSON of a home store carousel, decoded by kotlinx.serialization as a
 * RemoteHomeComponent subtype whose entries are Data items.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * "store-carousel" names this subtype in polymorphic JSON; id also defaults to that string when
 * component_id is absent.
 */
@Serializable
@SerialName("store-carousel")
data class RemoteCompaniesCarouselComponent(
    val data: List<Maybe<Data>>,
    @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id") override val id: String = "store-carousel",
    override val type: String
): RemoteHomeComponent() {

    /**
     * Properties with defaults may be missing from the JSON, while companyId, imageUrl, name and
     * deliveryTime must appear.
     */
    @Serializable
    data class Data(
        @SerialName("company_id") val companyId: String,
        @SerialName("image_url") val imageUrl: String,
        val name: String,
        val category: String? = null,
        @SerialName("delivery_price") val deliveryPrice: String? = null,
        val distance: String?,
        @SerialName("delivery_time") val deliveryTime: RemoteDeliveryTime,
        val tags: List<Maybe<RemoteTag>> = emptyList(),
        @SerialName("feature_icon") val featureIcon: String?,
        val analytics: Maybe<JsonObject> = Maybe(),
        @SerialName("partner_integration") val partnerIntegration: String? = null
    )

    /**
     * Reads the JSON key "value" into time.
     */
    @Serializable
    data class RemoteDeliveryTime(
        @SerialName("value") val time: String,
        val icon: String,
    )
}
