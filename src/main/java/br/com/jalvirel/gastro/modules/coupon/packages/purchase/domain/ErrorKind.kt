/*
 * Tags the two purchase failure kinds with fixed strings, which PurchaseError exposes as its type.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import ui.widgets.KindValue

sealed interface ErrorKind : KindValue {
    data object Api : ErrorKind {
        override val value = "api"
    }

    data object RequestError : ErrorKind {
        override val value = "request_error"
    }
}
