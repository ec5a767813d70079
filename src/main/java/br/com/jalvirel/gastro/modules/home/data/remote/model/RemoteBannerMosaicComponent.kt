/*
 * Models the JSON of a mosaic home component: items holding rows of images, each with a deeplink.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The "mosaic" serial name selects this subclass when a RemoteHomeComponent is decoded
 * polymorphically; a missing component_id falls back to "mosaic".
 */
@Serializable
@SerialName("mosaic")
data class RemoteBannerMosaicComponent(
    @SerialName("data")
    val data: List<Maybe<MosaicItem>>,
    @SerialName("section_header")
    override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id")
    override val id: String = "mosaic",
    override val type: String,
) : RemoteHomeComponent() {

    @Serializable
    data class MosaicItem(
        @SerialName("row_items")
        val rowItems: List<RowItem>
    )

    /**
     * Decoding fails if image_url or deeplink is missing, since neither has a default; analytics
     * may be omitted.
     */
    @Serializable
    data class RowItem(
        @SerialName("image_url")
        val imageUrl: String,
        @SerialName("deeplink")
        val deeplink: String,
        @SerialName("analytics")
        val analytics: Maybe<JsonObject> = Maybe(),
    )
}
