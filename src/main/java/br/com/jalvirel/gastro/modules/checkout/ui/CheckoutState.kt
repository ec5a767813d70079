/*
 * Holds the whole checkout screen state as one immutable data class, with nested sealed types for
 * bottom sheets, dialogs, coupon input, one-off events and processing steps. Every property is a
 * val, so changes are made by building new instances, typically with copy. Only lineItems has no
 * default, so every construction, EMPTY included, must pass it. Nullable fields such as
 * dialogState, bottomSheetState, processCheckoutState and error are null when nothing is shown.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.annotation.StringRes
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration
import app.checkout.StringIds
import cashback.Coupon2
import ui.eventstate.EventState
import ui.eventstate.neither
import app.ui.model.AvailableCardBrandOption
import app.ui.model.AvailableDeliveryModeOption
import app.ui.model.AvailablePaymentMethodOption
import app.ui.model.ButtonState
import app.ui.model.UiCart
import app.ui.model.UiLineItem
import app.ui.model.UiProductSuggestion
import app.order3.ProductOrder
import app.cart.progress.FreeDeliveryProgressData
import res.Strings

data class CheckoutState(
    val id: String? = null,
    val orderTotal: Double = 0.0,
    val isLoading: Boolean = false,
    val cart: UiCart = UiCart(),
    val lineItems: List<UiLineItem>,
    val checkoutButton: ButtonState = ButtonState.DisabledButton(),
    val isSynchronizing : Boolean = false,
    val dialogState : br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState<DialogState>? = null,
    val bottomSheetState : BottomSheetState? = null,
    val invoiceDocumentState: InvoiceDocumentState = InvoiceDocumentState(),
    val couponState: CouponState = CouponState.Enabled(),
    val hasMuchPlusCoupon: Boolean = false,
    val deliveryModes: List<AvailableDeliveryModeOption> = emptyList(),
    val paymentMethods: List<AvailablePaymentMethodOption> = emptyList(),
    val suggestions: List<UiProductSuggestion> = emptyList(),
    val processCheckoutState: ProcessState? = null,
    val error: UiFetchCartError? = null,
    val meliuz : Coupon2? = null,
    val freeDeliveryProgressData: FreeDeliveryProgressData? = null,
    val eventState : EventState<CheckoutEvent> = neither(),
){
    /**
     * Bottom sheet content is either an info sheet with an optional icon, a title and description
     * lines, or an invoice document input. A null bottomSheetState in the parent means no sheet.
     */
    sealed interface BottomSheetState{
        data class UiInfo(
            val iconRes: Int? = null,
            val title: String = "",
            val description : List<String> = emptyList(),
        ) : BottomSheetState
        /**
         * isRequired defaults to true, so the document input is mandatory unless a caller passes
         * false.
         */
        data class InvoiceDocumentInput(
            val isRequired: Boolean = true,
        ) : BottomSheetState
    }

    /**
     * The document starts as an empty string rather than null, so consumers check for emptiness,
     * not null.
     */
    data class InvoiceDocumentState(
        val document : String = "",
    )
    /**
     * Holds either a literal message or a string resource id. Both are nullable and nothing forces
     * one to be set, so consumers must handle both being null.
     */
    data class UiFetchCartError(
        val message : String? = null,
        val messageRes : Int? = null,
    )

    /**
     * One-off events go through eventState instead of persistent fields. A snackbar uses the Long
     * duration unless told otherwise.
     */
    sealed interface CheckoutEvent{
        data class SnackbarState(
            val message : String,
            val duration: SnackbarDuration = SnackbarDuration.Long,
        ) : CheckoutEvent
        data object CloseBottomSheet : CheckoutEvent
        data object ShowBottomSheet : CheckoutEvent
    }

    /**
     * The parent wraps these variants in the foundation DialogState type. NoDialog is a separate
     * variant from a null dialogState, so code checking for "no dialog" may need to handle both.
     */
    sealed interface DialogState{

        /**
         * confirmEnabled is stored rather than derived from value, so whoever changes value must
         * also update error and confirmEnabled in the same copy.
         */
        data class AskingCardCVVBeforeCheckout(
            val value: String = "",
            val error: CvvError? = null,
            val confirmEnabled: Boolean = false,
        ) : DialogState{
            sealed interface CvvError{
                data object Invalid: CvvError
            }
        }

        data class SelectingCardBrand(
            val options: List<AvailableCardBrandOption> ,
            val selected: AvailableCardBrandOption? = null,
        ): DialogState

        /**
         * As with the CVV dialog, validity is stored beside the value. LowerThanOrder is the only
         * error this dialog can carry.
         */
        data class AskingMoneyChange(
            val value: String = "",
            val error: MoneyChangeError? = null,
            val confirmEnabled: Boolean = false,
        ): DialogState{
            sealed interface MoneyChangeError{
                data object LowerThanOrder: MoneyChangeError
            }
        }

        /**
         * titleRes defaults to sync_cart_title even when title is given, so both can be non-null
         * at once. cleanSyncCart defaults to false.
         */
        data class Info(
            val title: String? = null,
            @StringRes val titleRes: Int? = Strings.sync_cart_title,
            val message: String? = null,
            @StringRes val messageRes: Int? = null,
            val cleanSyncCart: Boolean = false,
        ) : DialogState

        data class RemovingProduct(
            val product : ProductOrder
        ) : DialogState

        object NoDialog : DialogState
    }

    /**
     * labelRes here is a Boolean, not a resource id: it is true for Enabled and false for
     * Disabled.
     */
    sealed interface CouponState{
        val labelRes: Boolean
        val code: String?

        data class Enabled(
            override val code: String? = null,
        ) : CouponState{
            override val labelRes: Boolean = true

            // Returns a copy with only the code replaced, and passing null clears it.
            fun withCode(code: String?):Enabled = copy(code = code)
        }

        /**
         * Disabled is a singleton and stores no code. Its code comes from the resolver, called
         * with this object.
         */
        data object Disabled : CouponState {
            private val enabled: Boolean = false
            override val labelRes: Boolean = enabled
            // Resolved on every access rather than stored
            override val code: String?
                get() = CheckoutViewModelKeyResolver.resolveViewModelKey(this)
        }
    }


    sealed interface ProcessState {
        @get:StringRes val labelRes : Int

        data object Processing : ProcessState{
            override val labelRes: Int = StringIds.processing
        }

        data object ProcessingPixPayment : ProcessState{
            override val labelRes: Int = StringIds.processingPixPayment
        }

        data object ProcessingPayment : ProcessState{
            override val labelRes: Int = StringIds.processingPayment
        }

        data object Done  : ProcessState{
            override val labelRes: Int = StringIds.processDone
        }
    }
    companion object{
        /**
         * The initial state shows loading with no line items. All other fields keep their
         * defaults, such as orderTotal 0.0 and a disabled checkout button.
         */
        val EMPTY = CheckoutState(
            isLoading = true,
            lineItems = emptyList()
        )
    }
}
