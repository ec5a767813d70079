/*
 * Describes why a purchase failed, with type derived from the kind of each case.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

sealed interface PurchaseError {
    val kind: ErrorKind

    /**
     * For example, Api gives api and Generic gives request_error.
     */
    val type: String
        get() = kind.value

    data class Api(val reason: String) : PurchaseError {
        override val kind = ErrorKind.Api
    }

    data object Generic : PurchaseError {
        override val kind = ErrorKind.RequestError
    }
}
