package app.checkout.analytics2

import app.analytics3.AnalyticsEventUtils
import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutProductClick(
  override val cart: Cart,
  private val productId: Int,
  private val productName: String,
  private val productPrice: Double,
  private val productQuantity: Int,
  private val clickType: ClickType,
) : CheckoutEvent {

  // The event name depends on which product action was clicked.
  override val key = clickType.key

  /**
   * Must stay below key, because baseParams(this) runs during construction and would otherwise
   * see key unset.
   */
  override val params = AnalyticsEventFactory.baseParams(this) + removeNullValues(
    mapOf(
      "product_id" to productId,
      "product_name" to productName,
      "product_price" to productPrice,
      "product_quantity" to productQuantity
    )
  )

  override val isControlGroup: Boolean
    get() = AnalyticsEventUtils.isControlGroup(this)

  /**
   * Each click type supplies its own event name, and all types send the same product params.
   */
  sealed interface ClickType {

    val key: String

    data object ClickAdd : ClickType {
      override val key: String = "checkout_v2_add_item_clicked"
    }

    data object ClickEdit : ClickType {
      override val key: String = "checkout_v2_edit_product_clicked"
    }

    data object ClickRemove : ClickType {
      override val key: String = "checkout_v2_remove_item_clicked"
    }
  }
}
