/*
 * Retrofit interface with two suspending POST calls, one creating a cart and one checking out,
 * each returning its response DTO.
 */
package cart.api

import checkout.remote.model.CartDto
import checkout.remote.model.CartResponseDto
import checkout.remote.model.CheckoutDto
import checkout.remote.model.CheckoutResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag

interface CartApi {
    /**
     * Retrofit leaves out the header when clearCache is null.
     */
    @POST("carts")
    suspend fun createCart(
        @Tag tag: String,
        @Header("X-DM-DELETE-CACHE") clearCache: Boolean?,
        @Body cart: CartDto,
    ): CartResponseDto

    @POST("checkout")
    suspend fun checkout(
        @Tag tag: String,
        @Body checkout: CheckoutDto
    ): CheckoutResponseDto
}
