/*
 * Builds the analytics event for toggling the cashback checkbox, merging the offer amount, type
 * and new checked state into the base params.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutMeliuzCashbackCheckboxChanged(
  override val cart: Cart,
  private val cartResponse: CartResponse?,
  private val isAccepted: Boolean,
) : CheckoutEvent {

  private val eventName = "checkout_v2_meliuz_cashback_accepted_clicked"

  override val key = eventName

  /**
   * amount and type become null when cartResponse or its meliuz part is missing; is_accepted is
   * always set.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "amount" to cartResponse?.meliuz?.amount,
      "type" to cartResponse?.meliuz?.type,
      "is_accepted" to isAccepted
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
