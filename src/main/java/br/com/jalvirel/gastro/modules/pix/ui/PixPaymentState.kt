/*
 * Immutable state for the Pix payment screen; the view model replaces it wholesale through copy,
 * and the initial state starts in the loading phase.
 */
package br.com.jalvirel.gastro.modules.pix.ui

import br.com.jalvirel.gastro.modules.pix.domain.PixUseCaseException
import pix.status.PixInfoUi

data class PixPaymentState(
    val orderId: String = "",
    val pixInfo: PixInfoUi? = null,
    val error: PixUseCaseException? = null,
    val isFetchingPixInfo: Boolean = false,
    val isUserCopyingQrCode: Boolean = false,
    val isWaitForPaymentFinished: Boolean = false
) {
    /**
     * True only when Pix info exists and reports itself available; a null pixInfo yields false.
     */
    val isPixInfoAvailable: Boolean get() = pixInfo != null && pixInfo.isAvailable

    companion object {
        private val INITIAL = PixPaymentState(
            isFetchingPixInfo = true
        )

        fun getInitialState() = INITIAL
    }
}
