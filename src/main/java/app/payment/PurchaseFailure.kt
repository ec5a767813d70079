package app.payment

/**
 * Represents failures that can occur during the payment process.
 */
sealed interface PurchaseFailure {
    /**
     * Each failure has a fixed error code; only PurchaseCancelled and PaymentExpired carry extra
     * data.
     */
    val error: PaymentError

    /**
     * A failure with a not handled error.
     */
    data object Generic : PurchaseFailure {
        override val error = PaymentError("generic")
    }

    /**
     * The payment was cancelled.
     * @param reason The reason why the payment was cancelled.
     */
    data class PurchaseCancelled(val reason: String) : PurchaseFailure {
        /**
         * The code is the same for every reason; the reason text stays in reason.
         */
        override val error = PaymentError("purchase_cancelled")
    }

    /**
     * The payment is a Pix and the pix data was not available.
     */
    data object PixInfoNotAvailable : PurchaseFailure {
        override val error = PaymentError("missing_pix_info")
    }

    /**
     * The payment pix payment was expired.
     * @param pixInfo The pix information related to the payment.
     */
    data class PaymentExpired(val pixInfo: PixInfo) : PurchaseFailure {
        override val error = PaymentError("pix_expired")
    }
}
