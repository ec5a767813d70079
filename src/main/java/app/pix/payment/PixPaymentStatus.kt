/*
 * Lists the three Pix payment outcomes: waiting with optional QR data, done, or failed with an
 * error.
 */
package app.pix.payment

import ui.widgets.GeneralError

sealed interface PixPaymentStatus {

    data class Waiting(val pixInfo: UiPixInfo? = null) : PixPaymentStatus

    data object Done : PixPaymentStatus

    data class Failure(val error: GeneralError) : PixPaymentStatus
}
