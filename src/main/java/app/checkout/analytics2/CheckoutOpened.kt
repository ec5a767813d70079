/*
 * Builds the analytics event fired when checkout opens, adding the store's id, name and city from
 * the cart response to the base params.
 */
package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.cart.CartResponse
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutOpened(
  override val cart: Cart,
  private val response: CartResponse,
) : CheckoutEvent {

  private val eventName = "checkout_v2_opened"

  override val key = eventName

  /**
   * response is non-null, so the store fields need no safe calls.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "store_id" to response.options.company.id,
      "store_name" to response.options.company.name,
      "store_city" to response.options.company.city
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
