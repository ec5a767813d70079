/*
 * Models what a Pix payment buys; each kind has a fixed type string, and create maps that string
 * back to a kind.
 */
package pix

sealed interface PixPurchase {

    val id: String
    val type: String

    data class FoodPurchase(
        override val id: String,
        val company: String? = null
    ) : PixPurchase {

        override val type: String = "food"
    }

    data class EvnoVoPurchase(override val id: String) : PixPurchase {

        override val type: String = "coupon-package"
    }

    companion object {
        /**
         * Only "coupon-package" gives EvnoVoPurchase; any other string, such as "food", gives
         * FoodPurchase with a null company, so company does not survive this path.
         */
        fun create(id: String, type: String): PixPurchase = when (type) {
            "coupon-package" -> EvnoVoPurchase(id = id)
            else -> FoodPurchase(id = id)
        }
    }
}
