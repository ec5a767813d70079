package br.com.jalvirel.gastro.modules.checkout.domain

import cart.api.CartApi
import mapper.Mapper
import model.CartResponseDomainObject
import app.order3.Cart
import checkout.remote.model.CartDto
import remote.CartResponse

internal class DefaultSendCartInteractor(
    private val cartService: CartApi,
    private val cartToDto: Mapper<Cart, CartDto>,
    private val dtoToDomain: Mapper<CartResponse, CartResponseDomainObject>
) : SendCartInteractor {

    override suspend fun sendCart(cart: Cart, clearCache: Boolean): CartResponseDomainObject {
        // Mapping and the request run inside one block, so any failure in either step is rethrown
        // as SendCartException with the original cause attached.
        return runCatching {
            val cartDto = cartToDto.map(cart)
            // The cache flag is only sent when set; otherwise it is left out as null.
            val response = cartService.sendCart(requestCart = cartDto, deleteCache = clearCache.takeIf { it })
            dtoToDomain.map(response)
        }.getOrElse {
            throw SendCartException(it)
        }
    }
}
