package app.payment

import ui.widgets.ErrorCode

/**
 * A payment failure's code; it is the code a GeneralError shows.
 */
typealias PaymentError = ErrorCode

fun PaymentError(code: String): PaymentError = code
