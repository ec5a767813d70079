/*
 * Product-detail add-button click event whose params hold only the product id.
 */
package product.analytics

internal data class ProductAddClicked(override val id: Int) : ProductEvent {
    override val key = "product_detail_add_clicked"
    override val params
        get() = productParams()
}
