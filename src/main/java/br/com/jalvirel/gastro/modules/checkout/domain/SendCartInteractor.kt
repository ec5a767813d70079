/*
 * Sends a cart, optionally clearing a cache, and returns a CartResponse; failures are declared as
 * SendCartException wrapping the cause.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import app.cart.CartResponse
import app.order3.Cart

interface SendCartInteractor {
    @Throws(SendCartException::class)
    suspend fun sendCart(
        cart: Cart,
        clearCache: Boolean,
    ): CartResponse

    data class SendCartException(
        override val cause: Throwable?,
    ) : Throwable(cause = cause)
}
