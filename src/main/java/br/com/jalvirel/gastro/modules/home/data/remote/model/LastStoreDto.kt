/*
 * Describes a JSON carousel component decoded with kotlinx.serialization into a
 * RemoteHomeComponent, with each store entry wrapped in Maybe.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * kotlinx.serialization uses this class-level SerialName to choose this subclass when decoding
 * RemoteHomeComponent polymorphically; component_id and section_header fall back to their defaults
 * when absent, while type must be present.
 */
@Serializable
@SerialName("last-store-carousel")
data class LastStoreDto(
    val data: List<Maybe<Data>>,
    @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id") override val id: String = "last-store-carousel",
    override val type: String,
) :RemoteHomeComponent(){
    /**
     * Each entry requires image_url, company_id and name, while partner_integration and analytics
     * may be omitted.
     */
    @Serializable
    data class Data(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("company_id") val companyId: String,
        @SerialName("partner_integration") val partnerIntegration: String? = null,
        val name: String,
        val analytics: Maybe<JsonObject> = Maybe(),
    )
}
