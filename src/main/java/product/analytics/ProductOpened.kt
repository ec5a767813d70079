package product.analytics

internal data class ProductOpened(override val id: Int) : ProductEvent {
    override val key = "product_detail_opened"

    /**
     * Only productParams() is sent, rebuilt by the getter on every read.
     */
    override val params
        get() = productParams()
}
