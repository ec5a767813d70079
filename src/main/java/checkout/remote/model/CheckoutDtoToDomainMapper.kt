package checkout.remote.model

import app.order3.CartItem
import app.order3.Price.DiscountPrice
import app.order3.ItemCategory.FoodCategory
import app.order3.ItemCategory.FoodWithBeverageCategory
import app.order3.ItemCategory
import app.order3.Price.NormalPrice
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import mapper.Mapper

object CheckoutDtoToDomainMapper : Mapper<ProductDto, Pair<ProductOrder, Int?>> {
    override fun map(from: ProductDto): Pair<ProductOrder, Int?> {
        val id = ProductId(from.id, from.sizeId)
        val name = from.name ?: ""
        // Original price counts only above zero; null, zero or negative gives NormalPrice. A
        // missing total becomes 0.0 either way.
        val price: Price = from.originalPrice?.takeIf { it.compareTo(0.0) > 0 }?.let {
            DiscountPrice(from.total ?: 0.0, it)
        } ?: NormalPrice(from.total ?: 0.0)
        val additionalItems = from.additionalItems?.map { item ->
            CartItem(item.id, item.name ?: "", item.price ?: 0.0, item.quantity ?: 1)
        } ?: emptyList()
        val comments = from.comments ?: ""
        // A null hasBeverage counts as false.
        val category: ItemCategory = if (from.hasBeverage == true) FoodWithBeverageCategory else FoodCategory
        val productOrder = ProductOrder(id, name, price, additionalItems, comments, category)
        // Quantity passes through as-is and may be null.
        val quantity = from.quantity
        return productOrder to quantity
    }
}
