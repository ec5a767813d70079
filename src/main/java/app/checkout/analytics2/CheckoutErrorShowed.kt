/*
 * Checkout analytics event for a shown error. It records the message, optional error codes and the
 * phase in which the error occurred.
 */
package app.checkout.analytics2

import app.common.util.removeNullValues
import app.order3.Cart

data class CheckoutErrorShowed(
    override val cart: Cart,
    val message: String?,
    val codes: String? = null,
    val type: ErrorType
) : CheckoutEvent {
    /**
     * Closed set of error phases. Each phase's name is sent as the "type" parameter.
     */
    sealed interface ErrorType {
        val name: String

        data object Loading : ErrorType {
            override val name = "loading"
        }

        data object Validating : ErrorType {
            override val name = "validating"
        }

        data object Processing : ErrorType {
            override val name = "processing"
        }
    }

    override val key = "checkout_v2_error_showed"
    override val params = baseParams(this) + mapOf(
        "error_message" to message,
        "error_code" to codes,
        "type" to type.name
    ).removeNullValues()
}
