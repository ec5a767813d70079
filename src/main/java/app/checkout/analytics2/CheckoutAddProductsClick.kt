/*
 * Checkout analytics event for a click on the add-products action, adding an optional origin key
 * to the shared cart parameters from baseParams.
 */
package app.checkout.analytics2

import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutAddProductsClick(
    override val cart: Cart,
    val origin: Origin?
) : CheckoutEvent {
    override val key = "checkout_v2_add_products_clicked"
    /**
     * A null origin puts a null value under "origin", which goes through removeNullValues before
     * being added to the base parameters.
     */
    override val params = baseParams(this) + mapOf(
        "origin" to origin?.key
    ).removeNullValues()

    sealed interface Origin {
        val key: String

        data object DeliveryFree : Origin {
            override val key = "delivery_free"

            /**
             * Gives this origin a printable label that differs from its analytics key.
             */
            override fun toString(): String {
                return "DeliveryFreeInfoSection"
            }
        }

        data object Product : Origin {
            override val key = "product"
        }

        data object Suggestions : Origin {
            override val key = "suggestions"
        }
    }
}
