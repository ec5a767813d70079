/*
 * Holds the state for a Pix payment waiting screen. It has an event slot for one-off UI actions
 * and a status that is Waiting, Done or Failure, each carrying purchase info. Factory.forPurchase
 * builds the starting Waiting state with no pix info.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import ui.widgets.GeneralError
import ui.eventstate.EventState
import ui.eventstate.neither
import app.pix.payment.UiPixInfo
import app.pix.payment.PurchaseInfo

internal data class QuavoTorState(
    val event: EventState<QuavoTorEvent> = neither(),
    val status: QuavoTorStatus = QuavoTorStatus.Waiting(
        purchaseInfo = PurchaseInfo.Food(),
    ),
) {
    /**
     * Null for Done and Failure, and for Waiting until pix info arrives; the view model reads the
     * QR code from here.
     */
    val pixInfo: UiPixInfo?
        get() = (status as? QuavoTorStatus.Waiting)?.pixInfo

    sealed interface QuavoTorEvent {
        data class CopyQrCode(val qrcode: String) : QuavoTorEvent
        data object Close : QuavoTorEvent
        data class LaunchUri(val uri: Uri) : QuavoTorEvent
    }

    /**
     * Every status carries purchase info, and each variant gets its label by passing itself to
     * statusLabel from a composable context.
     */
    sealed interface QuavoTorStatus {
        val purchaseInfo: PurchaseInfo

        @Composable
        fun getLabel(): String

        data class Done(
            override val purchaseInfo: PurchaseInfo,
        ) : QuavoTorStatus {
            @Composable
            override fun getLabel(): String {
                return statusLabel(this)
            }
        }

        data class Failure(
            override val purchaseInfo: PurchaseInfo,
            val error: GeneralError,
        ) : QuavoTorStatus {
            @Composable
            override fun getLabel(): String {
                return statusLabel(this)
            }
        }

        data class Waiting(
            override val purchaseInfo: PurchaseInfo,
            val pixInfo: UiPixInfo? = null,
        ) : QuavoTorStatus {
            @Composable
            override fun getLabel(): String {
                return statusLabel(this)
            }
        }
    }

    companion object Factory {
        /**
         * Leaves event at its default; the view model also uses this to reset the whole state on
         * retry.
         */
        fun forPurchase(purchaseInfo: PurchaseInfo) = QuavoTorState(
            status = QuavoTorStatus.Waiting(
                purchaseInfo = purchaseInfo,
            ),
        )
    }
}
