/*
 * Maps the purchase flow's state onto the Pix screen status. Raw Pix data is converted with the
 * injected mapper, and failures get a full error description. Both waiting states become Waiting
 * and differ only in whether QR info is present.
 */
package app.pix.payment

import app.payment.PixInfo
import app.payment.PurchaseFailure
import app.payment.PurchaseState
import designsystem.ContentStyle
import designsystem.IconResources
import mapper.Mapper
import pix.CompanyMenuBinding
import ui.widgets.GeneralError
import ui.widgets.TextResource

internal class PixPaymentStateMapper(
    private val uiPixInfoMapper: Mapper<PixInfo, UiPixInfo>
) : Mapper<PurchaseState, PixPaymentStatus> {

    override fun map(from: PurchaseState): PixPaymentStatus {
        return when (from) {
            is PurchaseState.WaitingForPixInfo -> {
                // No Pix data exists yet, so the status waits with null info.
                PixPaymentStatus.Waiting()
            }
            is PurchaseState.WaitingForPayment -> {
                // Payment is awaited with QR data already available, and that data is converted
                // for display.
                PixPaymentStatus.Waiting(uiPixInfoMapper.map(from.pixInfo))
            }
            is PurchaseState.PurchaseDone -> {
                PixPaymentStatus.Done
            }
            is PurchaseState.PixPaymentFailed -> {
                // Every failure uses the failure's error as the code and gets the same main and
                // secondary action texts. Only the image and the message change with the failure
                // kind.
                PixPaymentStatus.Failure(
                    error = GeneralError(
                        code = from.failure.error,
                        image = when (from.failure) {
                            is PurchaseFailure.PaymentExpired -> IconResources.expiredError
                            else -> IconResources.paymentError
                        },
                        message = when (from.failure) {
                            is PurchaseFailure.PaymentExpired -> {
                                // An expired payment shows the not-available text with the expired
                                // icon. A cancellation shows its raw reason. Any other failure
                                // gets the default message with the payment error icon.
                                TextResource.Res(CompanyMenuBinding.notAvailable)
                            }
                            is PurchaseFailure.PurchaseCancelled -> {
                                TextResource.Raw(from.failure.reason)
                            }
                            else -> TextResource.Res(ContentStyle.defaultErrorMessage)
                        },
                        mainActionText = TextResource.Res(ContentStyle.errorMainAction),
                        secondaryActionText = TextResource.Res(ContentStyle.errorSecondaryAction)
                    )
                )
            }
        }
    }
}
