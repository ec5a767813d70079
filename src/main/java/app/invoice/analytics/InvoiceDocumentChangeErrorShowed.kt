/*
 * Analytics event for the document change error being shown. It holds the cart and isRequired, and
 * derives its params and control-group flag from itself on each read.
 */
package app.invoice.analytics

import app.analytics3.AnalyticsEventUtils
import app.order3.Cart

internal data class InvoiceDocumentChangeErrorShowed(
    override val cart: Cart,
    override val isRequired: Boolean,
) : InvoiceDocumentEvent {

    private val eventName = "document_change_error_showed"

    override val key: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = EventParams.build(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
