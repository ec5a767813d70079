/*
 * Defines the cart contract. A Flow lets callers observe the cart, a few plain functions read it
 * synchronously, and suspend functions change it and return the resulting Cart or null. Delivery
 * is an import alias for a CartCoupon class from another package, so it is a different type from
 * the app.order3.CartCoupon used for coupons.
 */
package app.cart.defaults

import app.order3.Cart
import app.order3.CartCoupon
import app.order3.CartUtm
import app.order3.PaymentMethod
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon as Delivery
import kotlinx.coroutines.flow.Flow

interface CartRepository {

    /**
     * The Flow can emit null, so collectors must handle a missing cart, whereas getCart returns a
     * non-null Cart.
     */
    fun observeCart(): Flow<Cart?>

    fun get(index: Int): ProductOrder

    fun getProductQuantity(product: ProductOrder): Int

    suspend fun refreshCart(): Cart?

    suspend fun setProductQuantity(
        product: ProductOrder,
        quantity: Int,
        index: Int?
    ): Cart?

    suspend fun remove(
        product: ProductOrder
    ): Cart?

    suspend fun updateProduct(
        index: Int,
        product: ProductOrder,
        quantity: Int
    ): Cart?

    /**
     * Replaces the parts given; a part left null keeps its current value.
     */
    suspend fun update(
        payment: PaymentMethod? = null,
        delivery: Delivery? = null,
        invoiceDocument: String? = null,
        coupon: CartCoupon? = null
    ): Cart?

    suspend fun applyUtm(company: String, cartUtm: CartUtm): Cart?

    suspend fun createOrder(
        id: String,
        company: String,
        products: Map<ProductOrder, Int>,
        coupon: CartCoupon?,
        delivery: Delivery?,
        payment: PaymentMethod?,
        invoiceDocument: String?
    ): Cart?

    fun getCart(): Cart
}
