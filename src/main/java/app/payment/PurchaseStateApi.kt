package app.payment

/**
 * Fetch the current state of a purchase.
 */
interface PurchaseStateApi {
    /**
     * The returned state always carries the purchase it refers to.
     */
    suspend fun fetchPurchaseState(purchaseId: String): PurchaseState
}
