package cart.api

import checkout.remote.model.CartDto
import checkout.remote.model.CartResponse
import checkout.remote.model.CheckoutDto
import checkout.remote.model.CheckoutResponseDto
import ci.a_2
import ci.i_2
import ci.o_2
import ci.x_2

/**
 * Both calls are suspend functions, so they must be invoked from a coroutine or another suspend
 * function.
 */
interface CartApi {
    @o_2("carts")
    suspend fun createCart(
        @x_2 tag: String,
        @i_2("X-DM-DELETE-CACHE") clearCache: Boolean?,
        @a_2 cart: CartDto,
    ): CartResponse

    @o_2("checkout")
    suspend fun checkout(
        @x_2 tag: String,
        @a_2 checkout: CheckoutDto
    ): CheckoutResponseDto
}
