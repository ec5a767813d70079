/*
 * Describes why an EvnoVo fetch failed; each case reports a FetchErrorKind, and only Api carries a
 * reason text.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

sealed interface FetchError {
    val kind: FetchErrorKind
    data object Generic : FetchError {
        /**
         * A generic failure is tagged as a request error, so it shares the request_error string.
         */
        override val kind: FetchErrorKind
            get() = FetchErrorKind.RequestError
    }

    data object NotFound : FetchError {
        override val kind: FetchErrorKind
            get() = FetchErrorKind.NotFound
    }

    data class Api(val reason: String) : FetchError {
        override val kind = FetchErrorKind.Api
    }
}
