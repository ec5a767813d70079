/*
 * Product-detail image click event whose params hold only the product id.
 */
package product.analytics

internal data class ProductImageClicked(override val id: Int) : ProductEvent {
    override val key = "product_detail_image_clicked"
    override val params
        get() = productParams()
}
