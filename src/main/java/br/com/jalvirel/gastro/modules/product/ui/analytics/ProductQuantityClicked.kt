/*
 * Defines the analytics event sent when a quantity button on the product detail screen is tapped.
 * It records whether the button was enabled, the quantity and the direction, added to the params
 * of ProductEvent.
 */
package br.com.jalvirel.gastro.modules.product.ui.analytics

import product.analytics.ProductEvent

data class ProductQuantityClicked(
    override val id: Int,
    private val isEnabled: Boolean,
    private val quantity: Int,
    private val type: ClickType
) : ProductEvent {

    override val key = "product_detail_quantity_clicked"
    override val params
        get() = super.params + mapOf(
            "is_enabled" to isEnabled,
            "quantity" to quantity,
            "type" to type.toString()
        )

    enum class ClickType {
        Increase,
        Decrease,
        ;

        // Lowercases the constant name, so Increase is sent as "increase" in the "type" param.
        override fun toString(): String {
            return name.lowercase()
        }
    }
}
