/*
 * Translates a purchase state into the status the QuavoTor screen shows. The purchase is always
 * converted to PurchaseInfo first. Done and waiting states wrap it directly, and
 * waiting-for-payment also carries the mapped Pix info. Failures become a GeneralError whose
 * title, message and icon depend on the failure type.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.model

import br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorState.QuavoTorStatus
import design.ContentStyle
import design.IconResources
import mapper.Mapper
import app.payment.PurchaseFailure
import app.payment.PixInfo
import app.payment.PurchaseState
import pix.PixPurchase
import pix.PixRes
import app.pix.payment.UiPixInfo
import app.pix.payment.PurchaseInfo
import ui.widgets.GeneralError
import ui.widgets.TextResource

internal class PixPaymentStatusToQuavoTorStatusMapper(
    private val uiPixInfoMapper: Mapper<PixInfo, UiPixInfo>,
    private val pixPurchaseToUi: Mapper<PixPurchase, PurchaseInfo>
) : Mapper<PurchaseState, QuavoTorStatus> {
    override fun map(from: PurchaseState): QuavoTorStatus {
        val waitingPaymentState = from
        // Computed before branching, so every PurchaseState subtype must carry a purchase, and all
        // four results reuse this one value.
        val purchaseInfo = pixPurchaseToUi.map(waitingPaymentState.purchase)
        // This is used as an expression with no else branch, so the code compiles only if these
        // four cases cover every PurchaseState.
        return when(waitingPaymentState) {
            is PurchaseState.PurchaseDone -> QuavoTorStatus.Done(purchaseInfo)
            is PurchaseState.WaitingForPixInfo -> QuavoTorStatus.Waiting(purchaseInfo)
            is PurchaseState.PixPaymentFailed -> {
                val error = waitingPaymentState.failure
                // Title and icon start at the defaults and only the expired branch below
                // overwrites them; cancelled and other failures keep the defaults.
                var errorTitle: TextResource = TextResource.Res(ContentStyle.defaultErrorTitle)
                var errorImage = IconResources.defaultIcon
                val errorMessage: TextResource = when (error) {
                    is PurchaseFailure.PaymentExpired -> {
                        errorTitle = TextResource.Res(PixRes.expiredTitle)
                        errorImage = IconResources.expiredIcon
                        // The expired message is read from purchaseInfo inside the lambda, so it
                        // is evaluated when the text is composed, not here.
                        TextResource.ComposableText { (purchaseInfo.expiredMessage) }
                    }

                    is PurchaseFailure.PurchaseCancelled -> TextResource.Raw(error.reason)
                    else -> TextResource.Res(ContentStyle.defaultErrorMessage)
                }
                val failureUi = GeneralError(
                    code = error.error,
                    title = errorTitle,
                    message = errorMessage,
                    image = errorImage,
                    secondaryActionText = TextResource.Res(PixRes.secondaryAction)
                )
                QuavoTorStatus.Failure(purchaseInfo, failureUi)
            }
            is PurchaseState.WaitingForPayment -> {
                val pixInfo = uiPixInfoMapper.map(from.pixInfo)
                QuavoTorStatus.Waiting(purchaseInfo, pixInfo)
            }
        }
    }
}
