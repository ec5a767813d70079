/*
 * Builds the analytics event for opening cashback info, merging the offer amount and type into the
 * base params.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutMeliuzCashbackInfoClicked(
  override val cart: Cart,
  private val cartResponse: CartResponse?,
) : CheckoutEvent {

  private val eventName = "checkout_v2_meliuz_cashback_info_clicked"

  override val key = eventName

  /**
   * Declared below key and cart so baseParams(this) sees them assigned during construction.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "amount" to cartResponse?.meliuz?.amount,
      "type" to cartResponse?.meliuz?.type
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
