package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues
import app.order3.Cart
import app.ui.model.UiLineItemInfo

data class CheckoutLineItemInfoClicked(
  override val cart: Cart,
  private val lineItem: UiLineItemInfo,
) : CheckoutEvent {

  private val eventName = "checkout_v2_line_item_info_clicked"

  override val key = eventName

  /**
   * Declared after key so baseParams(this) sees it set; on a key clash these entries replace the
   * base ones.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "type" to lineItem.type,
      "amount" to lineItem.amount
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)
}
