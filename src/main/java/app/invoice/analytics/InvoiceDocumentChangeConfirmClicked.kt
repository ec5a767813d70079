/*
 * Analytics event for confirming a document change. It carries the cart and isRequired, builds
 * params through EventParams, and asks AnalyticsEventUtils whether it belongs to the control
 * group.
 */
package app.invoice.analytics

import app.analytics3.AnalyticsEventUtils
import app.order3.Cart

internal data class InvoiceDocumentChangeConfirmClicked(
    override val cart: Cart,
    override val isRequired: Boolean,
) : InvoiceDocumentEvent {

    private val eventName = "document_change_confirm_clicked"

    override val key: String
        get() = eventName

    /**
     * Rebuilt from this event on every read.
     */
    override val params: Map<String, Any?>
        get() = EventParams.build(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
