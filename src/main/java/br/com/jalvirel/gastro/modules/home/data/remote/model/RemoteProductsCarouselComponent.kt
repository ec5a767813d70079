/*
 * Models the JSON of a product carousel home component for kotlinx.serialization, with each
 * product entry and tag wrapped in Maybe.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import app.maybe.Maybe

/**
 * The serial name "product-carousel" identifies this subtype during polymorphic decoding, and id
 * falls back to the same string when component_id is missing.
 */
@Serializable
@SerialName("product-carousel")
data class RemoteProductsCarouselComponent(
    val data: List<Maybe<Data>>,
    @SerialName("section_header")
    override val sectionHeader: Maybe<RemoteSectionHeader>? = Maybe(),
    @SerialName("component_id")
    override val id: String = "product-carousel",
    override val type: String
) : RemoteHomeComponent() {
    /**
     * Prices stay strings; originalPrice is null and tags empty when absent, while analytics keeps
     * raw JSON.
     */
    @Serializable
    data class Data(
        @SerialName("product_id")
        val productId: Int,
        @SerialName("image_url")
        val imageUrl: String,
        val name: String,
        @SerialName("company_name")
        val companyName: String,
        @SerialName("original_price")
        val originalPrice: String? = null,
        val price: String,
        val tags: List<Maybe<RemoteTag>>? = listOf(),
        val analytics: Maybe<JsonObject> = Maybe()
    )
}
