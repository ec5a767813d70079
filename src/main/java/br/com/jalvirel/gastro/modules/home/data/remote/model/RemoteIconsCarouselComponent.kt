/*
 * Models a home carousel of icon entries, decoded by kotlinx.serialization under the serial name
 * "icons-carousel".
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * component_id falls back to "icons-carousel" when absent, but type has no default, so JSON
 * lacking it fails to decode.
 */
@Serializable
@SerialName("icons-carousel")
data class RemoteIconsCarouselComponent(
    val data: List<Maybe<Data>>,
    @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id") override val id : String = "icons-carousel",
    override val type: String
) : RemoteHomeComponent() {

    /**
     * imageUrl, title and deeplink are required in the JSON, while analytics may be omitted.
     */
    @Serializable
    data class Data(
        @SerialName(value = "image_url") val imageUrl : String,
        val title: String,
        val deeplink: String,
        val analytics: Maybe<JsonObject> = Maybe(),
    )
}
