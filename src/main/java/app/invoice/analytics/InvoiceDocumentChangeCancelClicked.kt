package app.invoice.analytics

import app.analytics3.AnalyticsEventUtils
import app.order3.Cart

internal data class InvoiceDocumentChangeCancelClicked(
    override val cart: Cart,
    override val isRequired: Boolean,
) : InvoiceDocumentEvent {

    /**
     * This fixed name is the event's key value. The cancel and confirm clicks differ only by this
     * name.
     */
    private val eventName = "document_change_cancel_clicked"

    override val key: String
        get() = eventName

    /**
     * A getter, so the params are rebuilt from this instance on every read.
     */
    override val params: Map<String, Any?>
        get() = EventParams.build(this)

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
