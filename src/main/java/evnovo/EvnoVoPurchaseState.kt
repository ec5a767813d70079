/*
 * Holds the purchase page's immutable UI state; each transition method returns a modified copy, so
 * callers replace the whole state rather than mutating fields.
 */
package evnovo

import br.com.jalvirel.gastro.modules.coupon.packages.ui.LaunchingUrl
import ui.widgets.GeneralError

/**
 * State of the coupon package purchase page.
 */
data class EvnoVoPurchaseState(
    val evnoVoHeader: EvnoVoHeader? = null,
    val paymentMethod: EvnoVoPurchasePaymentMethod = EvnoVoPurchasePaymentMethod.Pix,
    val isLoading: Boolean = false,
    val isUserLoggingIn: Boolean = false,
    val isChoosingAnotherPackage: Boolean = false,
    val launchingUrl: LaunchingUrl? = null,
    val isConfirmingPurchase: Boolean = false,
    val error: GeneralError? = null,
    val purchaseId: String? = null,
    val canChangePackage: Boolean = true
) {
    /**
     * Drops the previous header so stale package details are not shown while loading.
     */
    fun startLoading(): EvnoVoPurchaseState =
        copy(
            evnoVoHeader = null,
            isLoading = true,
            error = null
        )

    fun withEvnoVoHeader(
        evnoVoHeader: EvnoVoHeader,
        canChangePackage: Boolean
    ): EvnoVoPurchaseState =
        copy(
            evnoVoHeader = evnoVoHeader,
            isLoading = false,
            error = null,
            canChangePackage = canChangePackage
        )

    /**
     * The header and other fields stay as they were; only loading stops.
     */
    fun withError(error: GeneralError): EvnoVoPurchaseState =
        copy(
            isLoading = false,
            error = error
        )

    /**
     * Ends the confirming phase by recording the id; any error is left untouched.
     */
    fun withPurchaseId(id: String): EvnoVoPurchaseState =
        copy(
            isConfirmingPurchase = false,
            purchaseId = id
        )

    /**
     * Clears any earlier error so a retry starts without the old message.
     */
    fun confirmPurchase(): EvnoVoPurchaseState =
        copy(isConfirmingPurchase = true, error = null)
}
