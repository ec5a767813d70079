package app.checkout.analytics2

import app.analytics5.OrderItem
import app.order3.ItemCategory
import app.order3.ProductOrder

internal data class CheckoutPurchaseProduct(
  private val product: ProductOrder,
  override val quantity: Int,
) : OrderItem {

  /**
   * id uses the numeric id while sku uses the size id, both taken from product.id.
   */
  override val id: String = product.id.id.toString()

  override val name: String = product.name

  override val price: Double = product.price.value

  override val sku: String = product.id.sizeId.toString()

  /**
   * True only for FoodWithBeverage items, and every other category reports unavailable.
   */
  override val isAvailable: Boolean = product.type is ItemCategory.FoodWithBeverage

  override val options: List<OrderItem.OrderItemOption> = product.additionalItems.map {
    CheckoutPurchaseAdditional(
      id = it.id.toString(),
      name = it.name,
      price = it.price
    )
  }

  data class CheckoutPurchaseAdditional(
    override val id: String,
    override val name: String,
    val price: Double,
  ) : OrderItem.OrderItemOption {
    override val optionPrice: Double
      get() = price
  }
}
