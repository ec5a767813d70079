package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutPaymentClicked(
  override val cart: Cart,
  private val method: String,
) : CheckoutEvent {

  private val eventName = "checkout_v2_payment_clicked"

  override val key = eventName

  /**
   * Built once at construction, after key is set; payment_method is never null since method is
   * non-nullable.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "payment_method" to method
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
