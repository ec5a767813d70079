/*
 * Declares a suspending check for whether a purchase with the given id exists.
 */
package app.purchases

interface PurchaseChecker {
    suspend fun hasPurchase(id: String): Boolean
}
