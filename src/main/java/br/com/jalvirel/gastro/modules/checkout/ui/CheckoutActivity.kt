/*
 * Hosts the Compose checkout screen, forwarding every UI callback to CheckoutViewModel and
 * rendering its state flow. One-off actions from the view model's event flow become navigation
 * calls on CheckoutNavigator, and the results some calls return go back to the view model. The
 * navigator must be assigned in onCreate before events are collected. A fraud session is started
 * or reused on each resume, its id passed to loadCheckout, and stopped on each stop.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.CheckoutNavigator
import app.checkout.NavigatorProvider
import app.checkout.SelectionDialogResult
import fraud.FraudSession
import fraud.FraudSessionFactory
import app.order.model.OrderNotifier
import app.pix.order.PixOrder
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheckoutActivity : CheckoutActivityBase() {
    @Inject lateinit var remoteConfigProvider: ConfigStore
    @Inject lateinit var welvaLorProvider: FraudSessionFactory
    /**
     * Nullable, so when nothing is injected the live-activity notification for an order is
     * silently skipped.
     */
    @Inject @JvmField var pixFlow: OrderNotifier? = null
    @Inject lateinit var checkoutRouterProvider: NavigatorProvider
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var checkoutRouter: CheckoutNavigator
    private val viewModel: CheckoutViewModel by viewModels()
    /**
     * A getter, so the remote config is read again on every access, including each recomposition
     * of the theme.
     */
    private val isBlackoutEnabled: Boolean get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    /**
     * Lazy, so the session is created on first use in onResume, after injection, and then reused
     * for the whole activity instance.
     */
    private val behavior: FraudSession by lazy {
        welvaLorProvider.createSession(this)
    }

    /**
     * Shared by the OnlinePaymentSelected and RemakeSelection paths, so both feed the picked card
     * to the view model the same way.
     */
    private suspend fun launchCardSelection(currentSelectedId: String) {
        viewModel.onCardSelected(
            checkoutRouter.pickCard(this@CheckoutActivity, currentSelectedId)
        )
    }

    private fun launchPix(order: PixOrder) {
        // Runs in its own coroutine, so the event collector is not held while the Pix payment
        // screen is awaiting its result.
        lifecycleScope.launch {
            viewModel.onPixResult(checkoutRouter.showPixPayment(this@CheckoutActivity, order))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutRouter = checkoutRouterProvider.getNavigator(this)
        lifecycleScope.launchWhenCreated {
            // The block starts once the activity reaches CREATED and is cancelled when it drops
            // below, so load runs first and watchEvents then collects until the activity is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.load()
                watchEvents()
            }
        }
        setContent {
            // Each new state emission triggers a recomposition of the screen below.
            val state by viewModel.state.collectAsState()
            CheckoutTheme(isBlackoutEnabled) {
                CheckoutScreen(
                    modifier = Modifier.fillMaxSize(),
                    uiState = state,
                    onBackClick = viewModel::finish,
                    onDismissDialog = viewModel::dialogDismiss,
                    onDoDialogAction = viewModel::dialogConfirm,
                    onEditClick = viewModel::editProduct,
                    onAddItem = viewModel::addItem,
                    onRemoveItem = viewModel::removeItem,
                    onAddProduct = viewModel::addProduct,
                    onItemClick = viewModel::lineItemInfoClick,
                    onInfoClick = viewModel::infoClick,
                    onDoCheckoutClick = viewModel::doCheckout,
                    onRemoveFromCart = viewModel::clearCartRequest,
                    onEditInvoice = viewModel::editDocumentClick,
                    onAddCoupon = viewModel::addCoupon,
                    onDeliveryModeChange = viewModel::selectDeliveryMode,
                    onDeliveryModeActionClick = viewModel::deliveryModeActionClick,
                    onPaymentMethodSelect = viewModel::selectPaymentMethod,
                    onPaymentMethodActionClick = viewModel::paymentMethodActionClick,
                    onMoneyChangeUpdated = viewModel::moneyChangeUpdated,
                    onMachineCardBrandSelected = viewModel::machineCardBrandSelected,
                    onCVVUpdated = viewModel::cvvUpdated,
                    onErrorLoadTryAgainClick = viewModel::reloadCart,
                    onMeliuzClick = viewModel::meliuzCashbackChange,
                    onSnackbarConsumed = viewModel::onConsumed
                )
            }
        }
    }

    private suspend fun watchEvents() {
        // Events are handled one at a time in emission order; a handler that suspends holds back
        // the next event until it returns.
        viewModel.events.collect { event ->
            when (event) {
                is CheckoutViewModel.CheckoutAction.EditProduct -> checkoutRouter.openStep(this, event.index)
                is CheckoutViewModel.CheckoutAction.LaunchCompany -> checkoutRouter.openCompany(this, event.companyId)
                is CheckoutViewModel.CheckoutAction.LaunchProduct -> checkoutRouter.openAddress(this, event.index)
                is CheckoutViewModel.CheckoutAction.ClearCart -> finish()
                is CheckoutViewModel.CheckoutAction.AddCoupon -> checkoutRouter.openCart(this)
                is CheckoutViewModel.CheckoutAction.ChangeAddress -> {
                    // The picked address is handed back so the view model can update the delivery
                    // data.
                    viewModel.onAddressSelected(checkoutRouter.pickAddress(this))
                }
                is CheckoutViewModel.CheckoutAction.OnlinePaymentSelected -> {
                    launchCardSelection(event.cardId)
                }
                is CheckoutViewModel.CheckoutAction.CheckoutDone -> {
                    // A Pix order means payment is still pending, so the Pix screen opens; without
                    // one, the order screen opens by order id.
                    event.pixOrder?.let {
                        launchPix(it)
                    } ?: checkoutRouter.openOrder(this, event.orderId)
                }
                is CheckoutViewModel.CheckoutAction.RequestCardConfirmation -> {
                    // Dismissed leaves the confirmation unset; RemakeSelection reopens the card
                    // picker preselecting the card from the pending payment.
                    when (checkoutRouter.selectCard(this, event.payment)) {
                        SelectionDialogResult.Confirmed -> viewModel.setCardConfirmed(true)
                        SelectionDialogResult.Dismissed -> Unit
                        SelectionDialogResult.RemakeSelection -> launchCardSelection(event.payment.cardId)
                    }
                }
                // FinishCheckout is matched as an object, not by type, so no `is` check is needed.
                CheckoutViewModel.CheckoutAction.FinishCheckout -> finish()
                is CheckoutViewModel.CheckoutAction.LaunchOrderLiveActivity -> pixFlow?.notifyOrder(this, event.order)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, reusing an existing session id when one is
        // present and starting a new session otherwise.
        viewModel.loadCheckout(behavior.getSessionId() ?: behavior.start())
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the start in onResume, so the session only runs while the activity is
        // visible.
        behavior.stop()
    }
}
