/*
 * Holds the state of a Pix payment screen. Derived properties read the QR data, its readiness and
 * completion from the current status.
 */
package app.pix.payment


/**
 * By default purchaseInfo is a Food purchase that reuses purchaseId as its id.
 */
data class FlexiblePixPaymentState(
    val purchaseId: String = "",
    val purchaseInfo: PurchaseInfo = PurchaseInfo.Food(id = purchaseId),
    val isUserCopyingQrCode: Boolean = false,
    val isSeeingInstructions: Boolean = false,
    val status: PixPaymentStatus = PixPaymentStatus.Waiting()
) {

    /**
     * Pix info exists only while Waiting. Done and Failure give null, so isPixReady is false for
     * them.
     */
    val pixInfo: UiPixInfo?
        get() = when (status) {
            is PixPaymentStatus.Waiting -> status.pixInfo
            else -> null
        }

    val isPixReady: Boolean
        get() = pixInfo?.isReady ?: false

    val isDone: Boolean
        get() = status is PixPaymentStatus.Done

    companion object Factory {

        fun forPurchaseInfo(
            purchaseInfo: PurchaseInfo
        ): FlexiblePixPaymentState {
            // purchaseId keeps its empty default here, so only purchaseInfo carries the id.
            return FlexiblePixPaymentState(purchaseInfo = purchaseInfo)
        }
    }
}
