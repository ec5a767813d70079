package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues
import app.order3.Cart
import app.ui.model.UiLineItemInfo

data class CheckoutLineItemInfoShowed(
  override val cart: Cart,
  private val lineItem: UiLineItemInfo,
) : CheckoutEvent {

  private val eventName = "checkout_v2_line_item_info_showed"

  override val key = eventName

  /**
   * Evaluated once at construction, after key; keys here override same-named base params under
   * Map plus.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "type" to lineItem.type,
      "message" to lineItem.message
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
