/*
 * Screen state lives in one StateFlow, which every change replaces through updateState with a copy
 * of the current value. One-off navigation goes out as CheckoutAction values on a buffered
 * channel. load starts two collectors: one passes every sync result to CheckoutSyncHandler, the
 * other passes every non-null repository cart to initCartJob. User changes write to cartRepository
 * first and then call syncCart, and the server's answer comes back through the sync collector into
 * cartResponse. doCheckout checks card confirmation, then the CVV, then the invoice document,
 * before startCheckout builds a request. That request needs a cartResponse from an earlier sync,
 * and its result is then handled by handleState. The private fields below hold the checkout inputs
 * that outlive any single state value.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.cart.CartResponse
import app.cart.defaults.CartRepository
import app.checkout.AddressSelected
import app.checkout.CardSelected
import app.checkout.analytics2.CheckoutAddProductsClick
import app.checkout.analytics2.CheckoutButtonClicked
import app.checkout.analytics2.CheckoutCouponClicked
import app.checkout.analytics2.CheckoutDeliveryClicked
import app.checkout.analytics2.CheckoutErrorShowed
import app.checkout.analytics2.CheckoutInvoiceDocumentChangeClicked
import app.checkout.analytics2.CheckoutLineItemInfoClicked
import app.checkout.analytics2.CheckoutMeliuzCashbackCheckboxChanged
import app.checkout.analytics2.CheckoutPaymentClicked
import app.checkout.analytics2.CheckoutReturnClick
import app.order.model.DeliveryStatus
import app.order.model.LiveOrder
import app.order3.Cart
import app.order3.PaymentMethod
import app.order3.PaymentType
import app.order3.ProductOrder
import app.pix.order.PixOrder
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.ui.model.DeliveryOption
import app.ui.model.SelectableOption
import app.ui.model.UiCardBrand
import app.ui.model.UiCart
import app.ui.model.UiDeliveryMode
import app.ui.model.UiLineItemInfo
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor
import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult
import br.com.jalvirel.gastro.modules.checkout.domain.SynchronizeCartInteractor
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState.DialogState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState as ScreenDialog
import br.com.jalvirel.gastro.modules.checkout.ui.addProduct as addProductFromCheckout
import br.com.jalvirel.gastro.modules.checkout.ui.deliveryModeActionClick as deliveryModeAction
import br.com.jalvirel.gastro.modules.checkout.ui.dialogConfirm as confirmDialog
import br.com.jalvirel.gastro.modules.checkout.ui.dialogDismiss as dismissDialog
import br.com.jalvirel.gastro.modules.checkout.ui.doCheckout as sendCheckout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mapper.Mapper
import pix.PixLauncherResult
import styles.ContentStyle
import ui.eventstate.consumed
import ui.eventstate.triggered

/**
 * The checkout screen's model. The bodies of several methods live in the CheckoutViewModel*
 * files and in the handlers (CheckoutSyncHandler, PixResultHandler, MoneyChangeUpdate); the
 * methods here start them in the view model scope.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    internal val checkoutInteractor: CheckoutInteractor,
    private val synchronizeCartInteractor: SynchronizeCartInteractor,
    internal val cartRepository: CartRepository,
    internal val mapper: Mapper<CartResponse, CheckoutState>,
    private val cartToUi: Mapper<Cart, UiCart>,
    internal val analyticsTracker: AnalyticsTracker,
    private val remoteConfigProvider: ConfigStore,
) : ViewModel() {

    /**
     * These are one-off commands for the screen, such as navigation, card confirmation and
     * finishing, sent through eventChannel and never kept in state.
     */
    sealed class CheckoutAction {
        data class EditProduct(val index: Int) : CheckoutAction()
        data class LaunchCompany(val companyId: String) : CheckoutAction()
        data class LaunchProduct(val index: Int) : CheckoutAction()
        data object ClearCart : CheckoutAction()
        data object AddCoupon : CheckoutAction()
        data object ChangeAddress : CheckoutAction()
        data class OnlinePaymentSelected(val cardId: String) : CheckoutAction()
        data class CheckoutDone(val orderId: String, val pixOrder: PixOrder? = null) : CheckoutAction()
        data class RequestCardConfirmation(val payment: PaymentMethod.Online) : CheckoutAction()
        data object FinishCheckout : CheckoutAction()
        data class LaunchOrderLiveActivity(val order: LiveOrder) : CheckoutAction()
    }

    private val _state = MutableStateFlow(CheckoutState.EMPTY)
    val state: StateFlow<CheckoutState> = _state

    /**
     * With BUFFERED capacity, send suspends only when the buffer is full. receiveAsFlow hands each
     * event to one collector and does not replay it to a later one.
     */
    internal val eventChannel = Channel<CheckoutAction>(Channel.BUFFERED)
    val events: Flow<CheckoutAction> = eventChannel.receiveAsFlow()

    /** Id of the last order placed here; the Pix screen's results open it. */
    internal var checkoutId: String = ""

    /** Set by a failed sync, cleared by the next good one; only the first failure shows an error. */
    internal var syncError: SynchronizeCartInteractor.SyncError? = null

    /** Free delivery on a minimum order: read from remote config on every access. */
    internal val isControlGroup: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_free_delivery_min_order_enabled")

    /** The company of the last synced cart, opened by "add products". */
    internal val companyId: String
        get() = cartResponse?.options?.company?.id.orEmpty()

    /**
     * The last server answer. startCheckout cannot run without it, and companyId and the
     * invoice-document checks read it.
     */
    private var cartResponse: CartResponse? = null
    private var welvaLorSessionId: String? = null
    /**
     * Cleared after a successful order and by choosing a card; until it is set again, doCheckout
     * asks for card confirmation.
     */
    private var isCardConfirmed = false
    private var cardCvv: String? = null
    private var isMeliuzCashbackAccepted: Boolean? = null
    /**
     * The job of the sync collector, which load checks so that it does not start twice.
     */
    private var syncJob: Job? = null

    /**
     * Every state change replaces the whole value; callers copy state.value first, so fields they
     * do not touch keep their current values.
     */
    internal fun updateState(newState: CheckoutState) {
        _state.value = newState
    }

    /** The state shows the cart as it is in the repository, before the server answers. */
    internal fun updateCart(cart: Cart) {
        updateState(state.value.copy(cart = cartToUi.map(cart)))
    }

    internal fun updateCart(response: CartResponse) {
        cartResponse = response
    }

    /**
     * Sends the cart to the server. An initial load asks for a clean sync (the server drops its
     * cache); without refreshData the screen does not show the syncing state.
     */
    internal fun syncCart(cart: Cart?, initialLoad: Boolean = false, refreshData: Boolean = true) {
        // A null cart, for example from a repository that has none, is ignored without changing
        // the state.
        if (cart == null) return
        if (refreshData) updateState(state.value.copy(isSynchronizing = true))
        if (initialLoad) {
            synchronizeCartInteractor.syncClean(cart)
        } else {
            // refreshData is passed as force. A visible sync therefore sends the cart even when it
            // is unchanged, while a silent one (refreshData false) may be skipped when it equals
            // the last cart sent.
            synchronizeCartInteractor.sync(cart, refreshData)
        }
    }

    /**
     * The server answer is stored first, and then the screen is redrawn from the repository's
     * current cart.
     */
    internal fun syncCartAndRefresh(response: CartResponse) {
        refreshCartState(response)
        updateCart(cartRepository.getCart())
    }

    internal fun refreshCartState(response: CartResponse) {
        // Clearing the error means the next failed sync counts as a first failure again and shows
        // its error.
        syncError = null
        updateCart(response)
    }

    /** The cart has no products left: the screen closes. */
    internal suspend fun finishSync() {
        // Loading and syncing are both switched off before ClearCart goes out, so the screen does
        // not stay in a busy state.
        updateState(state.value.copy(isLoading = false, isSynchronizing = false))
        eventChannel.send(CheckoutAction.ClearCart)
    }

    internal suspend fun handleState(request: CheckoutInteractor.CheckoutRequest, result: CheckoutResult) {
        // On success, the order id is kept for the Pix results, and the card confirmation and CVV
        // are reset so that the next order asks again. Processing is marked Done, and the
        // live-order event goes out before CheckoutDone, after the repository has been refreshed.
        // An orderPixInfo value selects WaitingPixPayment; without one the status is
        // WaitingConfirmation.
        when (result) {
            is CheckoutResult.Success -> {
                checkoutId = result.id
                isCardConfirmed = false
                cardCvv = null
                updateState(state.value.copy(processCheckoutState = CheckoutState.ProcessState.Done))
                val pixOrder = result.orderPixInfo?.let { PixOrder(result.id, it) }
                eventChannel.send(
                    CheckoutAction.LaunchOrderLiveActivity(
                        LiveOrder(
                            id = result.id,
                            company = request.cartResponse.options.company.name.orEmpty(),
                            status = if (pixOrder != null) DeliveryStatus.WaitingPixPayment else DeliveryStatus.WaitingConfirmation,
                        )
                    )
                )
                cartRepository.refreshCart()
                eventChannel.send(CheckoutAction.CheckoutDone(result.id, pixOrder))
            }

            is CheckoutResult.Cancelled -> checkoutFailed(request.cart, result.reason, result.errorCode)

            is CheckoutResult.ApiFailure -> checkoutFailed(request.cart, result.error.message, result.errorCode)

            is CheckoutResult.RequestFailure -> checkoutFailed(request.cart, null, result.errorCode)
        }
    }

    /**
     * Each failure is tracked. The processing state is then cleared and a warning dialog is shown;
     * when there is no message, the dialog falls back to the ContentStyle.error resource.
     */
    private fun checkoutFailed(cart: Cart, message: String?, code: String) {
        analyticsTracker.trackEvent(
            CheckoutErrorShowed(cart = cart, message = message, codes = code, type = CheckoutErrorShowed.ErrorType.Processing)
        )
        updateState(
            state.value.copy(
                processCheckoutState = null,
                dialogState = ScreenDialog.WarningState(
                    DialogState.Info(titleRes = null, message = message, messageRes = if (message == null) ContentStyle.error else null)
                ),
            )
        )
    }

    internal suspend fun removeProduct(product: ProductOrder) {
        // When remove returns null, neither the state nor the server is updated.
        cartRepository.remove(product)?.let { cart ->
            updateCart(cart)
            syncCart(cart)
        }
    }

    /** Empties the cart and leaves the screen. */
    internal suspend fun clearDialogCart() {
        cartRepository.refreshCart()
        eventChannel.send(CheckoutAction.ClearCart)
    }

    internal fun showError(error: DialogState.AskingCardCVVBeforeCheckout.CvvError?) {
        if (error != null) {
            // Only a valid CVV is stored, so a rejected entry such as "12" reopens the dialog with
            // an empty value.
            updateState(state.value.copy(dialogState = ScreenDialog.CustomState(DialogState.AskingCardCVVBeforeCheckout(cardCvv.orEmpty(), error))))
        }
    }

    /** Turns the processing state on and sends the checkout that waited for the card's CVV. */
    internal fun setLoading(loading: Boolean) {
        updateState(state.value.copy(processCheckoutState = if (loading) CheckoutState.ProcessState.Processing else null))
        // startCheckout may itself clear the processing state again when no cartResponse is
        // available yet.
        if (loading) startCheckout()
    }

    /**
     * Starts listening to the cart syncs and sends the repository cart, again each time it changes
     * (a coupon, an address or a card chosen on another screen); runs once per model.
     */
    fun load() {
        // A second call while the sync job is active returns here, so the cart collector below is
        // not started twice either.
        if (syncJob?.isActive == true) return
        syncJob = viewModelScope.launch {
            val handler = CheckoutSyncHandler(this@CheckoutViewModel)
            synchronizeCartInteractor.observe().collect { syncState ->
                handler(syncState)
                // The failure is stored after the handler has run, so the handler still sees the
                // previous error, which is null on a first failure.
                if (syncState is SynchronizeCartInteractor.SyncState.Failed) syncError = syncState.error
            }
        }
        viewModelScope.launch {
            // Every non-null cart the repository emits starts initCartJob, including carts changed
            // on other screens.
            cartRepository.observeCart().filterNotNull().collect { initCartJob(it) }
        }
    }

    /** The fraud-analysis session id sent with the checkout. */
    fun loadCheckout(sessionId: String?) {
        welvaLorSessionId = sessionId
    }

    fun onCardSelected(card: CardSelected?) {
        if (card == null) return
        // Choosing a card counts as confirming it, and the old CVV is dropped so that a CVV is
        // asked for this card if it needs one.
        isCardConfirmed = true
        cardCvv = null
        updatePayment(PaymentMethod.Online(card.id, card.maskedNumber, card.name, card.shouldValidateCVV))
    }

    fun onPixResult(result: PixLauncherResult) {
        viewModelScope.launch {
            with(PixResultHandler(this@CheckoutViewModel, result)) { invoke() }
        }
    }

    fun onAddressSelected(address: AddressSelected?) {
        if (address == null) return
        viewModelScope.launch {
            // The repository is updated first, so the sync sends the cart with the new address.
            cartRepository.update(delivery = CartCoupon.Delivery(addressId = address.id, fullAddress = address.fullAddress))
            syncCart(cartRepository.getCart())
        }
    }

    fun setCardConfirmed(confirmed: Boolean) {
        isCardConfirmed = confirmed
        // Confirming calls doCheckout again, which now passes the confirmation check and goes on
        // to the CVV and document checks.
        if (confirmed) doCheckout()
    }

    fun finish() {
        analyticsTracker.trackEvent(CheckoutReturnClick(cartRepository.getCart()))
        viewModelScope.launch { eventChannel.send(CheckoutAction.FinishCheckout) }
    }

    fun dialogDismiss(dialog: DialogState?) {
        viewModelScope.launch { dismissDialog(dialog) }
    }

    fun dialogConfirm(dialog: DialogState) {
        viewModelScope.launch { confirmDialog(dialog) }
    }

    fun editProduct(index: Int) {
        viewModelScope.launch { eventChannel.send(CheckoutAction.EditProduct(index)) }
    }

    fun addItem(index: Int) {
        viewModelScope.launch {
            val product = cartRepository.get(index)
            // When setProductQuantity returns null, nothing is redrawn or synced.
            cartRepository.setProductQuantity(product, 1, null)?.let { cart ->
                updateCart(cart)
                syncCart(cart)
            }
        }
    }

    /** The last unit of a product is removed only after the user confirms it. */
    fun removeItem(index: Int) {
        viewModelScope.launch {
            val product = cartRepository.get(index)
            // A product with a quantity of 2 or more loses a unit at once; at a quantity of 1, the
            // RemovingProduct dialog asks first.
            if (cartRepository.getProductQuantity(product) > 1) {
                removeProduct(product)
            } else {
                updateState(state.value.copy(dialogState = ScreenDialog.ConfirmationState(DialogState.RemovingProduct(product))))
            }
        }
    }

    fun addProduct(productId: Int?, origin: CheckoutAddProductsClick.Origin) {
        viewModelScope.launch { addProductFromCheckout(productId, origin) }
    }

    fun lineItemInfoClick(info: UiLineItemInfo) {
        analyticsTracker.trackEvent(CheckoutLineItemInfoClicked(cartRepository.getCart(), info))
        infoClick(CheckoutState.BottomSheetState.UiInfo(title = info.title, description = listOf(info.message)))
    }

    fun infoClick(info: CheckoutState.BottomSheetState.UiInfo) {
        updateState(state.value.copy(bottomSheetState = info, eventState = triggered(CheckoutState.CheckoutEvent.ShowBottomSheet)))
    }

    /**
     * A card payment is confirmed by the user first, and its CVV asked for when the card needs
     * it; then the checkout is sent.
     */
    fun doCheckout() {
        val cart = cartRepository.getCart()
        analyticsTracker.trackEvent(CheckoutButtonClicked(cart, cartResponse))
        val payment = cart.paymentMethod
        // The checks run in order, and only the first one that applies acts. For example, an
        // Online card that is confirmed and needs a CVV, with cardCvv still null, opens the CVV
        // dialog; once a CVV is given, the document check is next.
        if (payment is PaymentMethod.Online && !isCardConfirmed) {
            viewModelScope.launch { eventChannel.send(CheckoutAction.RequestCardConfirmation(payment)) }
        } else if (payment is PaymentMethod.Online && payment.shouldValidateCVV && cardCvv == null) {
            updateState(state.value.copy(dialogState = ScreenDialog.CustomState(DialogState.AskingCardCVVBeforeCheckout())))
        } else if (cartResponse?.invoiceDocument?.let { it.isRequired && it.document.isBlank() } == true) {
            editDocumentClick()
        } else {
            startCheckout()
        }
    }

    private fun startCheckout() {
        // Without a synced cart there is nothing to send: the processing state is dropped.
        val response = cartResponse ?: return updateState(state.value.copy(processCheckoutState = null))
        // The cart is read again at send time, so the request carries the latest repository cart
        // alongside the stored cartResponse.
        val cart = cartRepository.getCart()
        val request = CheckoutInteractor.CheckoutRequest(
            cart = cart,
            cartResponse = response,
            welvaLorSessionId = welvaLorSessionId,
            cardCvv = cardCvv,
            isMeliuzCashbackAccepted = isMeliuzCashbackAccepted,
        )
        viewModelScope.launch { sendCheckout(request, cart) }
    }

    /** Asks to empty the cart; confirming the dialog clears it. */
    fun clearCartRequest() {
        updateState(state.value.copy(dialogState = ScreenDialog.ConfirmationState(DialogState.NoDialog)))
    }

    fun editDocumentClick() {
        analyticsTracker.trackEvent(CheckoutInvoiceDocumentChangeClicked(cartRepository.getCart(), cartResponse))
        updateState(
            state.value.copy(
                bottomSheetState = CheckoutState.BottomSheetState.InvoiceDocumentInput(
                    isRequired = cartResponse?.invoiceDocument?.isRequired ?: false,
                ),
                eventState = triggered(CheckoutState.CheckoutEvent.ShowBottomSheet),
            )
        )
    }

    fun addCoupon() {
        analyticsTracker.trackEvent(CheckoutCouponClicked(cartRepository.getCart()))
        viewModelScope.launch { eventChannel.send(CheckoutAction.AddCoupon) }
    }

    fun selectDeliveryMode(deliveryMode: UiDeliveryMode) {
        analyticsTracker.trackEvent(CheckoutDeliveryClicked(cartRepository.getCart(), deliveryMode.type.key))
        // NoneType keeps the cart's current address when it is a Delivery, or uses an empty
        // Delivery otherwise. DefaultType becomes PickUp, and any other type is kept as Unknown
        // with its key.
        val delivery = when (deliveryMode.type) {
            DeliveryType.NoneType -> cartRepository.getCart().deliveryAddress as? CartCoupon.Delivery ?: CartCoupon.Delivery()
            DeliveryType.DefaultType -> CartCoupon.PickUp
            else -> CartCoupon.Unknown(deliveryMode.type.key)
        }
        viewModelScope.launch {
            cartRepository.update(delivery = delivery)
            syncCart(cartRepository.getCart())
        }
    }

    fun deliveryModeActionClick(deliveryMode: UiDeliveryMode) {
        viewModelScope.launch { deliveryModeAction(deliveryMode) }
    }

    fun selectPaymentMethod(option: DeliveryOption) {
        analyticsTracker.trackEvent(CheckoutPaymentClicked(cartRepository.getCart(), option.type.key))
        when (option.type) {
            // Pix only changes the payment. Money changes it and then opens the change dialog,
            // while every other type only opens its action.
            PaymentType.PixType -> updatePayment(PaymentMethod.PixPayment)
            PaymentType.MoneyType -> {
                updatePayment(PaymentMethod.Money())
                paymentMethodActionClick(option)
            }
            else -> paymentMethodActionClick(option)
        }
    }

    /** Opens what the payment needs: the card list, the money change or the card brand dialog. */
    fun paymentMethodActionClick(option: DeliveryOption) {
        when (option.type) {
            PaymentType.OnlineType -> {
                // When the current payment is not Online, the card list opens with an empty card
                // id.
                val cardId = (cartRepository.getCart().paymentMethod as? PaymentMethod.Online)?.cardId.orEmpty()
                viewModelScope.launch { eventChannel.send(CheckoutAction.OnlinePaymentSelected(cardId)) }
            }
            PaymentType.MoneyType ->
                updateState(state.value.copy(dialogState = ScreenDialog.CustomState(DialogState.AskingMoneyChange())))
            PaymentType.MachineType -> {
                // The brands come from the MachineType entry of the current payment methods; when
                // there is no such entry, the dialog opens with no brands.
                val brands = state.value.paymentMethods.firstOrNull { it.value.type == PaymentType.MachineType }?.options.orEmpty()
                updateState(state.value.copy(dialogState = ScreenDialog.CustomState(DialogState.SelectingCardBrand(brands))))
            }
            else -> Unit
        }
    }

    /** isDone comes with the keyboard's Done action: a valid value then confirms the dialog. */
    fun moneyChangeUpdated(value: String, isDone: Boolean) {
        with(MoneyChangeUpdate(value, this)) { viewModelScope.invoke() }
        confirmWhenDone(isDone)
    }

    fun machineCardBrandSelected(option: SelectableOption<UiCardBrand>) {
        // The dialog is closed first; the payment update then runs in a coroutine.
        updateState(state.value.copy(dialogState = null))
        updatePayment(PaymentMethod.Machine(option.value.id, option.title))
    }

    /** A CVV has three or four digits; isDone as in [moneyChangeUpdated]. */
    fun cvvUpdated(value: String, isDone: Boolean) {
        // Only three or four characters are accepted: "123" and "1234" are kept, while "12" and
        // "12345" leave cardCvv null and the confirm button disabled.
        cardCvv = value.takeIf { it.length in 3..4 }
        updateState(
            state.value.copy(
                dialogState = ScreenDialog.CustomState(
                    DialogState.AskingCardCVVBeforeCheckout(value = value, confirmEnabled = cardCvv != null)
                ),
            )
        )
        confirmWhenDone(isDone)
    }

    private fun confirmWhenDone(isDone: Boolean) {
        // With no dialog open there is nothing to confirm. Other dialog types are never confirmed
        // by the keyboard's Done action.
        val dialog = state.value.dialogState?.context ?: return
        val enabled = when (dialog) {
            is DialogState.AskingMoneyChange -> dialog.confirmEnabled
            is DialogState.AskingCardCVVBeforeCheckout -> dialog.confirmEnabled
            else -> false
        }
        if (isDone && enabled) dialogConfirm(dialog)
    }

    fun reloadCart() {
        // Clearing the error and showing the loading state first means the screen leaves its error
        // view while the clean sync runs.
        updateState(state.value.copy(isLoading = true, error = null))
        syncCart(cartRepository.getCart(), initialLoad = true)
    }

    fun meliuzCashbackChange(accepted: Boolean) {
        // The choice is kept here and sent with the next checkout request.
        isMeliuzCashbackAccepted = accepted
        analyticsTracker.trackEvent(CheckoutMeliuzCashbackCheckboxChanged(cartRepository.getCart(), cartResponse, accepted))
    }

    fun onConsumed() {
        // The event is marked consumed so that the screen does not show the same bottom sheet
        // again on the next collection.
        updateState(state.value.copy(eventState = consumed()))
    }

    private fun updatePayment(payment: PaymentMethod) {
        viewModelScope.launch {
            // Each payment change is saved in the repository and then synced, so the server
            // recalculates the cart for the new payment.
            cartRepository.update(payment = payment)
            syncCart(cartRepository.getCart())
        }
    }
}
