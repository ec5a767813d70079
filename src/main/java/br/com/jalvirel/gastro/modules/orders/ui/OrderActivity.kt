/*
 * Hosts the order screen. It reads the order id and code from the launching intent, asks
 * OrderViewModel to load the order, renders OrderScreen in Compose from the view model's state,
 * and forwards UI callbacks to view-model methods. One-off actions that the view model emits are
 * collected and routed to OrderActions, OriginLauncher or the optional OrderNotifier. Calling the
 * company first checks the CALL_PHONE permission and shows a rationale dialog when needed. It then
 * shows an options dialog, and the chosen label goes back to the view model.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberCallToAction
import br.com.jalvirel.gastro.modules.mgm.ui.LocalMemberGetMemberUiModuleDependencies
import br.com.jalvirel.gastro.modules.orders.ui.widgets.OrderScreen
import app.mgm.MemberGetMemberTextsHandler
import app.orders.presentation.UiOrder
import app.origin.OriginLauncher
import app.origin.OriginRepository
import app.origin.OriginType
import app.order.model.OrderNotifier
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.theme.ColorPalette
import app.theme.DMTheme
import app.theme.darkColors
import app.theme.darkColorsPreset
import order.navigation.OrderActions
import navigation.OrderCallOptions
import order.navigation.OrderListener
import order.navigation.OrderListenerRegistry
import order.navigation.OrderStatusCodes
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements OrderListener so it can register itself with the injected OrderListenerRegistry for
 * as long as it exists.
 */
class OrderActivity : OrderActivityBase(), OrderListener {
    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    @Inject
    lateinit var fetchMemberGetMemberTextsInteractor: OriginRepository

    @Inject
    lateinit var dispatchersProvider: DispatchersProvider

    @Inject
    lateinit var notificationManager: OrderListenerRegistry

    @Inject
    lateinit var memberDisplayManager: OriginLauncher

    @Inject
    lateinit var orderRouter: OrderActions

    private val viewModel: OrderViewModel by viewModels()
    /**
     * Lazy, so the adapter is only built when the call-to-action section is first composed, after
     * field injection has filled dispatchersProvider.
     */
    private val memberGetMemberUiModuleDependencies: MemberGetMemberTextsHandler by lazy {
        MemberGetMemberDependencies(this)
    }

    /**
     * Registered as a property initializer so registration happens during construction, which the
     * Activity Result API requires before the activity is started; results arrive in
     * onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean -> onPermissionResult(isGranted) }

    /**
     * Public field so Java code can assign it; while it is null, the live-activity start and stop
     * actions are silently skipped.
     */
    @JvmField
    var companyCallHandler: OrderNotifier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeListener in onDestroy, so the registry holds this activity only
        // between creation and destruction.
        notificationManager.addListener(this)
        lifecycleScope.launch {
            // The block starts once the activity is at least CREATED and is cancelled on destroy;
            // because observeEvents keeps collecting, the block stays suspended there for the
            // activity's lifetime.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val orderCode = intent?.getStringExtra("PARAM_ORDER_CODE")
                val orderId = intent?.getStringExtra("PARAM_ORDER_ID")
                // Without an order id there is nothing to load, so the activity closes; a missing
                // order code is passed on as null.
                if (orderId == null) {
                    finish()
                    return@repeatOnLifecycle
                }
                viewModel.loadOrder(orderId = orderId, orderCode = orderCode)

                // Suspends until the scope is cancelled, so any statement placed after it in this
                // block would not run.
                observeEvents()
            }
        }

        setContent {
            DMTheme(
                colors = if (isBlackoutEnabled()) {
                    darkColorsPreset()
                } else {
                    darkColors()
                },
            ) {
                // collectAsState makes OrderScreen recompose each time the view model publishes a
                // new state.
                val screenState = viewModel.getState().collectAsState().value
                OrderScreen(
                    modifier = Modifier.fillMaxSize(),
                    showEvnoVoSection = screenState.showMgmSection,
                    showBannerSection = screenState.showEvnoVoSection,
                    showNotificationAlertSection = screenState.showNotificationAlertSection,
                    showTrackingSection = screenState.showOrderTrackingSection,
                    orderState = screenState,
                    orderDetailsSection = { modifier: Modifier, detailsModel: UiOrder ->
                        OrderDetails(modifier, detailsModel, viewModel::onCompanyClick)
                    },
                    evnoVoSection = { modifier: Modifier ->

                        CompositionLocalProvider(
                            LocalMemberGetMemberUiModuleDependencies provides memberGetMemberUiModuleDependencies,
                        ) {
                            // Reads its dependencies from
                            // LocalMemberGetMemberUiModuleDependencies, so it must stay inside
                            // this provider; a click may lead the view model to emit MgmAction,
                            // which observeEvents hands to memberDisplayManager.
                            MemberGetMemberCallToAction(
                                modifier = modifier,
                                displayOrigin = OriginType.OrderOrigin,
                                titleStyle = DMTheme.typography.h5.copy(color = ColorPalette.shade8, fontWeight = FontWeight.Bold),
                                subtitleStyle = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary),
                                onClick = viewModel::onMgmClick,
                            )
                        }
                    },
                    onErrorRetry = viewModel::retry,
                    onNavigateBack = { this.finish() },
                    onHelpClick = viewModel::onSellCouponClick,
                    onOrderHelpClick = viewModel::onHelpClick,
                    onCancelledOrderClick = viewModel::onSeeOtherStoresClick,
                    onRunningClick = { checkPermissionAndCallCompany() },
                    onReviewClick = viewModel::onReviewOrderClick,
                    onRefresh = viewModel::refresh,
                    onNotificationsClick = viewModel::onSettingsClick,
                    onFollowDelivery = viewModel::onShowMapClick,
                    onUriSelected = { uri ->
                        try {
                            // If starting a viewer for the uri fails, for example because no app
                            // handles ACTION_VIEW, the exception is swallowed and the callback
                            // just returns.
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } catch (_: Throwable) {
                            return@OrderScreen
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so the alert section follows whatever the registry reports
        // each time the screen comes back to the foreground.
        viewModel.setNotificationAlertVisible(notificationManager.hasListeners())
    }

    private suspend fun observeEvents() {
        // Each emitted action maps to exactly one navigation or notification call, and each call
        // receives this activity as its context.
        viewModel.getActions().collect { action ->
            when (action) {
                OrderViewModel.OrderAction.MgmAction -> {
                    memberDisplayManager.launch(OriginType.OrderOrigin, this)
                }

                OrderViewModel.OrderAction.HelpAction -> {
                    orderRouter.openHome(this)
                }

                is OrderViewModel.OrderAction.CallCompany -> {
                    orderRouter.callPhone(this, action.phone)
                }

                is OrderViewModel.OrderAction.LaunchCompany -> {
                    orderRouter.openCompany(this, action.company)
                }

                is OrderViewModel.OrderAction.ReviewOrder -> {
                    orderRouter.openOrderTracking(this, action.order)
                }

                is OrderViewModel.OrderAction.SeeOtherStoresAction -> {
                    orderRouter.openProfile(this)
                }

                OrderViewModel.OrderAction.SettingsAction -> {
                    orderRouter.openHistory(this)
                }

                is OrderViewModel.OrderAction.ShowMapTracking -> {
                    orderRouter.openOrderDetails(this, action.order)
                }

                is OrderViewModel.OrderAction.LaunchOrderLiveActivity -> {
                    // The safe call means the order is only passed on when a handler has been
                    // assigned to companyCallHandler.
                    companyCallHandler?.notifyOrder(this, action.order)
                }

                is OrderViewModel.OrderAction.StopOrderLiveActivity -> {
                    companyCallHandler?.notifyOrderId(this, action.orderId)
                }
            }
        }
    }

    /**
     * Asks for the permission again; the outcome returns through permissionLauncher to
     * onPermissionResult.
     */
    private fun onCallPermissionPositive(di: DialogInterface, i: Int) {
        permissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    private fun onCallPermissionNegative(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Already granted leads straight to the call options. If the system says a rationale is due,
     * the explanation dialog is shown first. Otherwise the permission is requested directly.
     */
    private fun checkPermissionAndCallCompany() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE,
            ) == PackageManager.PERMISSION_GRANTED -> {
                showCallOptions()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CALL_PHONE,
            ) -> {
                createPermissionDialog().show()
            }

            else -> {
                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }
    }

    /**
     * Builds a new dialog on each call; the positive button re-requests the permission and the
     * negative one only dismisses.
     */
    private fun createPermissionDialog(): AlertDialog {
        return AlertDialog.Builder(this).apply {
            setTitle(OrderStatusCodes.CALL_PERMISSION_TITLE)
            setMessage(OrderStatusCodes.CALL_PERMISSION_MESSAGE)
            setPositiveButton(OrderStatusCodes.POSITIVE) { di, i -> onCallPermissionPositive(di, i) }
            setNegativeButton(OrderStatusCodes.NEGATIVE) { di, i -> onCallPermissionNegative(di, i) }
        }.create()
    }

    private fun isBlackoutEnabled(): Boolean = remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    /**
     * On denial, the rationale dialog is reused with its message replaced, so its positive button
     * still offers another request.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            showCallOptions()
        } else {
            createPermissionDialog().apply {
                setMessage(getString(OrderStatusCodes.PERMISSION_DENIED_MESSAGE))
            }.show()
        }
    }

    private fun showCallOptions() {
        // The same array is given to setItems and to onCallOptionSelected, so the clicked index
        // always falls inside it.
        val callOptions = resources.getStringArray(OrderCallOptions.ITEMS)

        AlertDialog.Builder(this).apply {
            setTitle(getString(OrderStatusCodes.CALL_OPTIONS_TITLE))
            setItems(callOptions) { di, i -> onCallOptionSelected(callOptions, di, i) }
        }.also {
            // Tracking runs while the dialog is being built, just before show, so it is counted
            // once per time the options are displayed.
            viewModel.trackCallShown()
        }.show()
    }

    private fun onCallOptionSelected(callOptions: Array<String>, di: DialogInterface, i: Int) {
        // Passes the selected label text rather than its index; for example, tapping the second
        // row sends callOptions[1]. The view model may then emit CallCompany, which is handled by
        // orderRouter.callPhone.
        viewModel.onCallCompanyClick(callOptions[i])
    }

    companion object
}
