/*
 * Keeps one in-memory cart in a MutableStateFlow and serves it through the repository interface.
 * Each change builds a new CartImpl, by copy or by constructor, assigns it to the state, and
 * returns the value read back. Collectors of observeCart see every assignment, and the total and
 * product flows are derived from the same state. Position-based methods rely on the products map
 * keeping its entries in order.
 */
package br.com.jalvirel.gastro.modules.cart.domain

import app.cart.defaults.CartRepository
import app.order3.Cart
import app.order3.CartCoupon
import app.order3.CartUtm
import app.order3.PaymentMethod
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon as CartDelivery
import br.com.jalvirel.gastro.modules.cart.domain.model.CartImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

internal object CartManagerImpl : CartRepository {
    /**
     * Starts empty and is shared by every caller, since the holder is a singleton object.
     */
    private val cartState: MutableStateFlow<CartImpl> = MutableStateFlow(CartImpl.empty())
    private val cartFlow: Flow<Cart> = cartState
    /**
     * The cast holds because cartFlow is the state flow itself, which only ever contains CartImpl
     * values.
     */
    private val totalFlow: Flow<Double> = cartFlow.map { (it as CartImpl).subtotal }
    private val productsFlow: Flow<Map<ProductOrder, Int>> = cartFlow.map { (it as CartImpl).itemQuantities }

    override fun getCart(): CartImpl = cartState.value

    override fun observeCart(): Flow<Cart> = cartFlow

    override fun getProductQuantity(product: ProductOrder): Int {
        // A product that is not in the map counts as 0.
        return getCart().itemQuantities.get(product) ?: 0
    }

    override suspend fun refreshCart(): Cart {
        // Replaces the whole cart, so the utm and company are dropped as well.
        this.cartState.value = CartImpl.empty()
        return getCart()
    }

    // Decrements the product's quantity, dropping it from the cart once it would reach zero.
    override suspend fun remove(product: ProductOrder): Cart {
        val productQuantity = getProductQuantity(product)
        // Quantity 3 becomes 2; map plus replaces the existing entry in place, so its position is
        // kept. A quantity of 1 or 0 goes to removeProduct.
        if (productQuantity > 1) {
            cartState.value = getCart().copy(
                products = getCart().itemQuantities + mapOf(product to productQuantity - 1)
            )
        } else removeProduct(product)
        return getCart()
    }

    // Adds the quantity to the product's current amount; a new product may be inserted at the given position.
    override suspend fun setProductQuantity(product: ProductOrder, quantity: Int, index: Int?): Cart {
        val oldProductQuantity = getCart().itemQuantities.get(product) ?: 0

        // The quantity is a delta: an existing 2 plus a quantity of 3 stores 5.
        val productQuantity = oldProductQuantity + quantity

        // Only a product not yet in the cart is positioned. The index must lie within 0..size, or
        // add throws; with two items, index 0 puts the new product first.
        if (oldProductQuantity == 0 && index != null) {

            val newProducts = getCart().itemQuantities.toList().toMutableList()
            newProducts.add(index, Pair(product, quantity))

            // toMap keeps the list order, so the insertion position survives.
            this.cartState.value = getCart().copy(
                products = newProducts.toMap()
            )
        } else {
            this.cartState.value = getCart().copy(
                products = getCart().itemQuantities + mapOf(product to productQuantity),
            )
        }
        return getCart()
    }

    override suspend fun createOrder(
        id: String,
        company: String,
        products: Map<ProductOrder, Int>,
        coupon: CartCoupon?,
        delivery: CartDelivery?,
        payment: PaymentMethod?,
        invoiceDocument: String?,
    ): Cart = CartImpl(
        id = id,
        utm = getCart().utm,
        company = company,
        products = products ?: emptyMap(),
        coupon = coupon,
        delivery = delivery,
        payment = payment,
        invoiceDocument = invoiceDocument
    ).also {
        cartState.value = it
    }

    override fun get(index: Int): ProductOrder {
        return getCart().items[index]
    }

    override suspend fun updateProduct(
        index: Int,
        product: ProductOrder,
        quantity: Int
    ): Cart {
        // Only the upper bound is checked, so the index must also be non-negative.
        if (index >= getCart().items.size) return getCart()

        val updatedList = getCart().itemQuantities.toList().toMutableList()
        // If the product already sits at another position, toMap keeps the first position with the
        // later quantity: for [A, B], index 1 set to A with quantity 4 gives {A=4}.
        updatedList[index] = product to quantity
        val updatedMap = updatedList.toMap()

        cartState.value = getCart().copy(products = updatedMap)
        return getCart()
    }

    override suspend fun update(
        payment: PaymentMethod?,
        delivery: CartDelivery?,
        invoiceDocument: String?,
        coupon: CartCoupon?,
    ): Cart {
        // A null argument keeps the current value, so fields cannot be cleared through this
        // method.
        cartState.value = getCart().copy(
            coupon = coupon ?: getCart().coupon,
            payment = payment ?: getCart().payment,
            delivery = delivery ?: getCart().delivery,
            invoiceDocument = invoiceDocument ?: getCart().invoiceDocument,
        )
        return getCart()
    }

    override suspend fun applyUtm(
        company: String,
        cartUtm: CartUtm
    ): Cart {
        // Starts a fresh cart; the products and all other fields take the constructor defaults.
        cartState.value = CartImpl(
            utm = cartUtm,
            company = company
        )
        return getCart()
    }

    suspend fun removeProduct(product: ProductOrder): Cart {
        // An absent product leaves the state unassigned, so nothing is emitted.
        if (!getCart().itemQuantities.containsKey(product)) return getCart()
        cartState.value =
            getCart().copy(
                products = getCart().itemQuantities - product
            )
        return getCart()
    }
}
