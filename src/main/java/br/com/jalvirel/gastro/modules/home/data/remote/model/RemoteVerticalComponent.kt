/*
 * Describes a home-screen carousel component for kotlinx.serialization, as a RemoteHomeComponent
 * subtype whose data list holds the carousel entries.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import app.maybe.Maybe

/**
 * The class serial name is its discriminator when decoded as a RemoteHomeComponent; id and type
 * default to that string when missing.
 */
@Serializable
@SerialName("verticals-carousel")
data class RemoteVerticalComponent(
    val data: List<Maybe<Item>>,
    @SerialName("component_id") override val id: String = "verticals-carousel",
    @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("type") override val type: String = "verticals-carousel"
) : RemoteHomeComponent() {

    /**
     * Decoding an entry fails without image_url, deeplink and title; analytics falls back to an
     * empty Maybe.
     */
    @Serializable
    data class Item(
        @SerialName("image_url")
        val imageUrl: String,
        val deeplink: String,
        val title: String,
        val analytics: Maybe<JsonObject> = Maybe()
    )
}
