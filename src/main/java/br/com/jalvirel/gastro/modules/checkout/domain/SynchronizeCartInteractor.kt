package br.com.jalvirel.gastro.modules.checkout.domain

import app.cart.CartResponse
import app.order3.Cart
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import kotlinx.coroutines.flow.Flow

/**
 * Sends the cart to the server after a short debounce and reports each outcome on [observe].
 */
interface SynchronizeCartInteractor {
    fun observe(): Flow<SyncState>

    /**
     * With force set, the cart is sent even when it equals the last one.
     */
    fun sync(
        cart: Cart,
        force: Boolean = false,
    )

    /**
     * Sends the cart asking the server to drop its cached copy.
     */
    fun syncClean(cart: Cart)

    sealed interface SyncState {
        data class Succeeded(
            val response: CartResponse,
        ) : SyncState

        data class Failed(
            val error: SyncError,
        ) : SyncState
    }

    sealed interface SyncError {
        data class ApiFailure(
            val error: ApiError,
        ) : SyncError

        data class RequestError(
            val throwable: Throwable,
        ) : SyncError
    }
}
