/*
 * Event for a loaded product detail screen. It adds to the product id the sizes count, the
 * cover-image and store-online flags, and how many sections are required.
 */
package product.analytics

internal data class ProductLoaded(
    override val id: Int,
    private val sizesCount: Int,
    private val hasCoverImage: Boolean,
    private val isStoreOnline: Boolean,
    private val requiredSectionsCount: Int
) : ProductEvent {
    override val key = "product_detail_loaded"

    override val params
        get() = productParams() + mapOf(
            "sizes_count" to sizesCount,
            "has_cover_image" to hasCoverImage,
            "is_store_online" to isStoreOnline,
            "required_sections_count" to requiredSectionsCount
        )
}
