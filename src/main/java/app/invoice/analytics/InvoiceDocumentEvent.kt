/*
 * Checkout event whose implementations also carry an isRequired flag for analytics.
 */
package app.invoice.analytics

import app.checkout.analytics2.CheckoutEvent

internal interface InvoiceDocumentEvent : CheckoutEvent {
    val isRequired: Boolean
}
