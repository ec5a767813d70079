/*
 * Lists the places a banner can come from, each with a wire name kept separate from its display
 * string.
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

sealed interface EvnoVoBannerSource {

    val name: String

    data object Home : EvnoVoBannerSource {
        override val name: String = "home"

        override fun toString(): String = "Home"
    }

    data object Orders : EvnoVoBannerSource {
        /**
         * The name "order_detail" differs from the toString value "Order".
         */
        override val name: String = "order_detail"

        override fun toString(): String = "Order"
    }
}
