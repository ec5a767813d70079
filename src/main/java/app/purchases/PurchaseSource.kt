/*
 * Declares a suspending source that loads purchases as a list of payment summaries.
 */
package app.purchases

import app.payment.type.PaymentSummary

interface PurchaseSource {
    suspend fun loadPurchases(): List<PaymentSummary>
}
