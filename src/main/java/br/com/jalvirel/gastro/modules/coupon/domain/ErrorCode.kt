/*
 * Error kinds a coupon list fetch can report, each exposing a fixed string through KindValue.
 */
package br.com.jalvirel.gastro.modules.coupon.domain

import ui.widgets.KindValue

interface ErrorCode : KindValue {

    data object RequestError : ErrorCode {
        override val value: String = "request_error"
    }

    data object Api : ErrorCode {
        override val value: String = "api"
    }

    data object Empty : ErrorCode {
        override val value: String = "empty"
    }
}
