/*
 * Builds the analytics event for changing the invoice document, merging two boolean flags into the
 * base params.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutInvoiceDocumentChangeClicked(
  override val cart: Cart,
  private val cartResponse: CartResponse?,
) : CheckoutEvent {

  private val eventName = "checkout_document_change_clicked"

  override val key = eventName

  /**
   * Required falls back to false without cartResponse or invoiceDocument; filled is false for a
   * null or blank companyName such as "  ".
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "is_document_required" to (cartResponse?.invoiceDocument?.isRequired ?: false),
      "is_document_filled" to !cart.companyName.isNullOrBlank()
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
