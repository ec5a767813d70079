/*
 * Sealed set of payment methods, each exposing a string key; Pix's key is "PIX".
 */
package coupon.purchase

sealed interface PaymentMethod {
    val key: String

    data object Pix : PaymentMethod {
        private const val KEY = "PIX"

        override val key: String
            get() = KEY
    }
}
