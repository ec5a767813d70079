/*
 * Builds the return-click analytics event carrying only the base params.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.order3.Cart

data class CheckoutReturnClick(override val cart: Cart) : CheckoutEvent {

  override val key = "checkout_v2_return_clicked"

  /**
   * A getter, so base params are rebuilt on every read rather than once.
   */
  override val params
    get() = AnalyticsEventFactory.baseParams(this)

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
