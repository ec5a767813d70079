package app.invoice.analytics

import app.checkout.analytics2.AnalyticsEventFactory

/** The params of an invoice document event: the checkout base params and whether the document is required. */
internal object EventParams {
    fun build(event: InvoiceDocumentEvent): Map<String, Any?> =
        AnalyticsEventFactory.baseParams(event) + mapOf("is_required" to event.isRequired)
}
