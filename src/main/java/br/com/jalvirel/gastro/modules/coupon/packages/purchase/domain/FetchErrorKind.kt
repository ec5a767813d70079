/*
 * Fixed string tags for the three fetch failure kinds, which are read through FetchError.kind.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import ui.widgets.KindValue

sealed interface FetchErrorKind : KindValue {
    /**
     * RequestError and Api use the same strings as ErrorKind, so both hierarchies produce
     * request_error and api.
     */
    data object RequestError : FetchErrorKind {
        override val value = "request_error"
    }

    data object Api : FetchErrorKind {
        override val value = "api"
    }

    data object NotFound : FetchErrorKind {
        override val value = "not_found"
    }
}
