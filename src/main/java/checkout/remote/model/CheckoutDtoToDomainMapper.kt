/*
 * Turns a ProductDto into a ProductOrder paired with its quantity, replacing absent optional
 * fields with defaults instead of failing. Id, name, price, extra items, comments and category are
 * each derived from the DTO, then assembled last.
 */
package checkout.remote.model

import app.order3.CartItem
import app.order3.Price.WithDiscount
import app.order3.ItemCategory.Food
import app.order3.ItemCategory.FoodWithBeverage
import app.order3.ItemCategory
import app.order3.Price.Normal
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import mapper.Mapper

object CheckoutDtoToDomainMapper : Mapper<ProductDto, Pair<ProductOrder, Int>> {
    override fun map(from: ProductDto): Pair<ProductOrder, Int> {
        val id = ProductId(from.id, from.sizeId)
        val name = from.name ?: ""
        // Original price counts only above zero; null, zero or negative gives Normal. A
        // missing total becomes 0.0 either way.
        val price: Price = from.originalPrice?.takeIf { it.compareTo(0.0) > 0 }?.let {
            WithDiscount(from.total ?: 0.0, it)
        } ?: Normal(from.total ?: 0.0)
        // A missing list gives no extra items; within each item, a missing name, price or quantity
        // becomes an empty string, 0.0 or 1.
        val additionalItems = from.additionalItems?.map { item ->
            CartItem(item.id, item.name ?: "", item.price ?: 0.0, item.quantity ?: 1)
        } ?: emptyList()
        val comments = from.comments ?: ""
        // Only an explicit true picks FoodWithBeverage; null or false gives Food.
        val category: ItemCategory = if (from.hasBeverage == true) FoodWithBeverage else Food
        val productOrder = ProductOrder(id, name, price, additionalItems, comments, category)
        // Quantity passes through as-is.
        val quantity = from.quantity
        return productOrder to quantity
    }
}
