/*
 * Failure causes for order results, each with a short errorCode; ApiFailure also carries a reason
 * text.
 */
package br.com.jalvirel.gastro.modules.orders.domain


sealed interface OrderError {
    val errorCode: String

    class ApiFailure(
        val reason: String,
    ) : OrderError {
        override val errorCode: String = "api"
    }

    data object Generic : OrderError {
        override val errorCode: String
            get() = "generic"
    }
}
