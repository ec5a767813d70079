/*
 * Declares the checkout contract: execute takes a cart, its CartResponse and optional session, CVV
 * and cashback fields, and returns a flow of statuses. Idle and Pending carry no data, while
 * Finished wraps exactly one result. Every result exposes an error code string.
 */
package br.com.jalvirel.gastro.modules.checkout.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError
import app.cart.CartResponse
import checkout.CheckoutErrorCodes
import kotlinx.coroutines.flow.Flow
import app.order3.Cart
import app.order2.OrderPixInfo

interface CheckoutInteractor {
    suspend fun execute(checkoutRequest: CheckoutRequest): Flow<CheckoutStatus>

    data class CheckoutRequest(
        val cart: Cart,
        val cartResponse: CartResponse,
        val welvaLorSessionId: String?,
        val cardCvv: String?,
        val isMeliuzCashbackAccepted: Boolean?,
    )

    sealed interface CheckoutStatus {
        object Idle : CheckoutStatus

        object Pending : CheckoutStatus

        data class Finished(
            val result: CheckoutResult,
        ) : CheckoutStatus
    }

    sealed interface CheckoutResult {
        val errorCode: String

        data class Success(
            val id: String,
            val orderPixInfo: OrderPixInfo? = null,
        ) : CheckoutResult {
            /**
             * Computed from the success itself on each read, unlike the fixed codes of the other
             * results.
             */
            override val errorCode: String
                get() = CheckoutErrorCodes.of(this)
        }

        /**
         * Both failure kinds carry a status next to their throwable or API error.
         */
        data class RequestFailure(
            val throwable: Throwable,
            val status: CheckoutStatus,
        ) : CheckoutResult {
            override val errorCode: String = "request_failure"
        }

        data class ApiFailure(
            val error: ApiError,
            val status: CheckoutStatus,
        ) : CheckoutResult {
            override val errorCode: String = "api_failure"
        }

        data class Cancelled(
            val reason: String?,
        ) : CheckoutResult {
            override val errorCode: String = "order_cancelled"
        }
    }
}
