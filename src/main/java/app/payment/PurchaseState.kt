package app.payment

import pix.PixPurchase

/**
 * Represents the current state of an order payment.
 */
sealed interface PurchaseState {

    /**
     * Every state carries the purchase. Only WaitingForPayment holds pix info; a failed state
     * keeps its cause in failure, which may itself hold pix info.
     */
    val purchase: PixPurchase

    /**
     * Meaning that the purchase is waiting for the pix qr code information.
     */
    data class WaitingForPixInfo(override val purchase: PixPurchase) : PurchaseState

    /**
     * Meaning that the purchase pix is available and is waiting for the purchase process.
     */
    data class WaitingForPayment(
        override val purchase: PixPurchase,
        val pixInfo: PixInfo
    ) : PurchaseState

    /**
     * Meaning that the purchase is done.
     */
    data class PurchaseDone(override val purchase: PixPurchase) : PurchaseState

    /**
     * Meaning that the purchase process failed.
     */
    data class PixPaymentFailed(
        override val purchase: PixPurchase,
        val failure: PurchaseFailure
    ) : PurchaseState
}
