/*
 * Analytics event for the document change screen opening. Its key is fixed, while its params and
 * control-group flag are computed from this event on each read.
 */
package app.invoice.analytics

import app.analytics3.AnalyticsEventUtils
import app.order3.Cart

internal data class InvoiceDocumentChangeOpened(
    override val cart: Cart,
    override val isRequired: Boolean,
) : InvoiceDocumentEvent {

    private val eventName = "document_change_opened"

    override val key: String
        get() = eventName

    override val params: Map<String, Any?>
        get() = EventParams.build(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
