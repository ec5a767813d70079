/*
 * Describes a home-screen carousel component read from JSON, with its display settings and image
 * list each wrapped in Maybe.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonObject

/**
 * When decoded polymorphically, "images-carousel" is this class's type tag. The id falls back to
 * the same string if component_id is absent, while type has no default.
 */
@Serializable
@SerialName("images-carousel")
data class RemoteImagesCarouselComponent(
    val data: Maybe<Data>,
    @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id") override val id: String = "images-carousel",
    override val type: String
) : RemoteHomeComponent() {

    /**
     * JsonNames also accepts the list under an "icons" key.
     */
    @Serializable
    data class Data(
        @SerialName("aspect_ratio")
        val aspectRatio: Float,
        @SerialName("visible_count")
        val visibleCount: Int,
        @OptIn(ExperimentalSerializationApi::class)
        @JsonNames("icons")
        val images: List<Maybe<Image>>
    )

    /**
     * imageUrl may be null, but a missing deeplink fails decoding.
     */
    @Serializable
    data class Image(
        @SerialName("image_url")
        val imageUrl: String?,
        @SerialName("deeplink") val deepLink: String,
        val analytics: Maybe<JsonObject> = Maybe(),
    )
}
