/*
 * Defines the JSON shape of a banner carousel home component for kotlinx.serialization, nesting
 * carousel data and its banners.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * When component_id is absent, id falls back to "banner-carousel"; type has no default, so it is
 * required.
 */
@Serializable
@SerialName("banner-carousel")
data class RemoteBannerCarouselComponent(
  val data: Maybe<Data>,
  @SerialName("section_header") override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
  @SerialName("component_id") override val id: String = "banner-carousel",
  override val type: String
) : RemoteHomeComponent() {

  /**
   * Each banner is wrapped in its own Maybe.
   */
  @Serializable
  data class Data(
    @SerialName("aspect_ratio") val aspectRatio: Float,
    val banners: List<Maybe<Banners>>
  )

  /**
   * Analytics stays an untyped JsonObject.
   */
  @Serializable
  data class Banners(
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("deeplink") val deepLink: String,
    val analytics: Maybe<JsonObject> = Maybe()
  )
}
