/*
 * Models the JSON of a home section tagged "old-banner-section": banner and badge lists, each
 * entry wrapped in Maybe, plus an optional header.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * This SerialName is the polymorphic type tag for RemoteHomeComponent, and component_id defaults
 * to the same text when it is absent.
 */
@Serializable
@SerialName("old-banner-section")
data class RemoteOldBannerComponent(
    val data: Maybe<Data>,
    @SerialName("section_header")
    override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id")
    override val id: String = "old-banner-section",
    override val type: String
) : RemoteHomeComponent() {
    @Serializable
    data class Data(
        val banners: List<Maybe<RemoteBannerItem>>,
        val badges: List<Maybe<RemoteBadgeItem>>
    )

    @Serializable
    data class RemoteBannerItem(
        val deeplink: String,
        @SerialName("image_url")
        val imageUrl: String,
        val analytics: Maybe<JsonObject> = Maybe(),
    )

    /**
     * Badges mirror banners but carry a name instead of image_url, and analytics is optional in
     * both.
     */
    @Serializable
    data class RemoteBadgeItem(
        val deeplink: String,
        val name: String,
        val analytics: Maybe<JsonObject> = Maybe()
    )
}
