package br.com.jalvirel.gastro.modules.checkout.domain

import cart.api.CartApi
import mapper.Mapper
import app.cart.CartResponse
import app.order3.Cart
import checkout.remote.model.CartDto
import checkout.remote.model.CartResponseDto
import kotlin.coroutines.cancellation.CancellationException

internal class DefaultSendCartInteractor(
    private val cartService: CartApi,
    private val cartToDto: Mapper<Cart, CartDto>,
    private val dtoToDomain: Mapper<CartResponseDto, CartResponse>
) : SendCartInteractor {

    override suspend fun sendCart(cart: Cart, clearCache: Boolean): CartResponse {
        // Mapping and the request run inside one block, so any failure in either step other than
        // cancellation is rethrown as SendCartException with the original cause attached.
        return runCatching {
            val cartDto = cartToDto.map(cart)
            // The cache flag is only sent when set; otherwise it is left out as null.
            val response = cartService.createCart(tag = "Authorization", clearCache = clearCache.takeIf { it }, cart = cartDto)
            dtoToDomain.map(response)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw SendCartInteractor.SendCartException(it)
        }
    }
}
