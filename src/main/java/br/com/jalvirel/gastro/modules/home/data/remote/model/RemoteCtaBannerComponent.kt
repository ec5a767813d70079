/*
 * Describes the JSON shape of a home-screen call-to-action banner, decoded with
 * kotlinx.serialization, with its payload wrapped in Maybe.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import app.maybe.Maybe

/**
 * "cta-banner" is the class discriminator value when decoded as a RemoteHomeComponent, and id
 * takes the same text when "component_id" is absent.
 */
@Serializable
@SerialName("cta-banner")
data class RemoteCtaBannerComponent(
    val data: Maybe<Data>,
    @SerialName("section_header")
    override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id")
    override val id: String = "cta-banner",
    override val type: String,
) : RemoteHomeComponent() {

    /**
     * imageUrl and deeplink must be present; absent cornerRadius, aspectRatio or analytics fall
     * back to Maybe().
     */
    @Serializable
    data class Data(
        @SerialName("image_url")
        val imageUrl: String,
        val deeplink: String,
        @SerialName("corner_radius")
        val cornerRadius: Maybe<Float> = Maybe(),
        @SerialName("aspect_ratio")
        val aspectRatio: Maybe<Float> = Maybe(),
        val analytics: Maybe<JsonObject> = Maybe(),
    )
}
