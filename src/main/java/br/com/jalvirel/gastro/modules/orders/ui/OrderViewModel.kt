/*
 * Drives an order-tracking screen: loadOrder or retry publishes a loading state and fetches the
 * order's details, and the result is mapped into an OrderTrackingState exposed through getState.
 * Every state passes through updateState, which sets the current remote-config flags, the
 * notification-alert flag and the refreshing flag on running, done and cancelled states. One-off
 * navigation and live-activity commands are sent as OrderAction values on a channel read through
 * getActions. The last successful order is kept in a field that the review and map clicks depend
 * on. Registering as a push handler at construction makes incoming pushes call refresh.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import app.analytics3.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import br.com.jalvirel.gastro.modules.orders.domain.OrderResult
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import br.com.jalvirel.gastro.modules.push.PushHandler
import app.company.listing.CompanyLaunch
import app.company3.CompanyType
import dispatchers.DispatchersProvider
import ui.widgets.GeneralError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.order.model.LiveOrder
import app.order.model.OrderStatusMapper
import mapper.Mapper
import order.navigation.OrderListenerRegistry
import analytics.events.OrderTrackingEvent
import app.order2.Order2
import app.order2.Partner
import app.orders.presentation.OrderTrackingState
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.orders.usecase.FetchOrderDetailsUseCase
import app.transitions.BaseViewModel
import viewmodel.launch
import viewmodel.launchSafely

/**
 * notificationManager is not kept as a field; it is read once at construction to seed
 * showNotificationAlert.
 */
class OrderViewModel(
    private val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase,
    private val orderToUi: Mapper<Order2, OrderTrackingState>,
    private val appMetricsTracker: AnalyticsTracker,
    private val errorToUi: Mapper<OrderError, GeneralError>,
    private val remoteConfigProvider: ConfigStore,
    notificationManager: OrderListenerRegistry,
    private val applicationPushHandler: ApplicationPushHandler,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel(), PushHandler {

    /**
     * Starts as a loading state with an empty code so collectors have a value before loadOrder
     * runs; loadOrder then replaces it with its own loading state.
     */
    private val stateFlow = MutableStateFlow<OrderTrackingState>(OrderTrackingState.LoadingState(""))
    /**
     * Created with default capacity, so each send suspends until a collector of getActions takes
     * the action, and receiveAsFlow hands each action to only one collector.
     */
    private val actionChannel = Channel<OrderAction>()
    private val actionFlow = actionChannel.receiveAsFlow()

    /**
     * Holds the last successfully fetched order and is set to null when a fetch fails, which makes
     * onReviewOrderClick and onShowMapClick return without doing anything.
     */
    private var order: Order2? = null
    /**
     * Set by loadOrder; refresh and retry do nothing while it is null.
     */
    private var orderId: String? = null
    private var orderCode: String? = null

    /**
     * True when the registry already has listeners; updateState shows the notification alert
     * section only when this is false, and setNotificationAlertVisible overwrites it.
     */
    private var showNotificationAlert = notificationManager.hasListeners()

    /**
     * Both remote keys must be true. These getters read remote config on every access, so each
     * updateState call picks up the current values.
     */
    private val isSellCouponEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_sell_coupon_enabled") &&
                remoteConfigProvider.toBooleanConfig().getBoolean("is_sell_coupon_order_detail_enabled")
    private val isLogisticEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("enable_logistic")

    private val isMgmAfterOrderEnabled
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_mgm_after_order_enabled")

    init {
        // Paired with removeHandler in onCleared. While registered, every push refreshes this screen
        // whatever its data contains.
        applicationPushHandler.addHandler(this)
    }
    fun getState(): StateFlow<OrderTrackingState> = stateFlow

    fun getActions(): Flow<OrderAction> = actionFlow


    /**
     * Shared by onHelpClick and onSellCouponClick.
     */
    private fun launchHelp() =
        launch {
            actionChannel.send(OrderAction.HelpAction)
        }

    /**
     * Done and cancelled states take only the refreshing and MGM flags, while loading, error and
     * any other state come back unchanged, so refresh on them sets no visible refreshing flag.
     */
    private fun applyUiFlags(
        state: OrderTrackingState,
        showMgmSession: Boolean,
        showEvnoVoSection: Boolean,
        isRefreshing: Boolean,
        showNotificationAlertSession: Boolean,
        showOrderTrackingSection: Boolean
    ) = when (state) {
        is OrderTrackingState.CancelledState -> state.copy(
            isRefreshing = isRefreshing,
            showMgmSection = showMgmSession
        )

        is OrderTrackingState.DoneState -> state.copy(
            isRefreshing = isRefreshing,
            showMgmSection = showMgmSession
        )

        is OrderTrackingState.RunningState -> state.copy(
            isRefreshing = isRefreshing,
            showMgmSection = showMgmSession,
            showEvnoVoSection = showEvnoVoSection,
            showNotificationAlertSection = showNotificationAlertSession,
            showOrderTrackingSection = showOrderTrackingSection
        )

        else -> state
    }

    private fun trackMgmShown() = appMetricsTracker.trackEvent(OrderTrackingEvent.OrderInvitationViewed)

    /**
     * The defaults are evaluated on each call, so passing only a state recomputes every flag from
     * current config and resets isRefreshing to false. Example: with enable_logistic true and no
     * registry listeners, a running state gets showOrderTrackingSection true and
     * showNotificationAlertSection true.
     */
    private fun updateState(
        state: OrderTrackingState,
        isRefreshing: Boolean = false,
        showMgmSection: Boolean = isMgmAfterOrderEnabled,
        showEvnoVoSection: Boolean = isSellCouponEnabled,
        showNotificationAlertSection: Boolean = !showNotificationAlert,
        showOrderTrackingSection: Boolean = isLogisticEnabled
    ) {
        stateFlow.value = applyUiFlags(
            state = state,
            showMgmSession = showMgmSection,
            showEvnoVoSection = showEvnoVoSection,
            isRefreshing = isRefreshing,
            showNotificationAlertSession = showNotificationAlertSection,
            showOrderTrackingSection = showOrderTrackingSection
        )
    }

    private fun fetchOrderDetails(orderId: String) =
        launchSafely {
            when (val result = fetchOrderDetailsUseCase.fetchDetails(
                id = orderId
            )) {
                is OrderResult.Failure -> {
                    // Clearing the order keeps the review and map clicks from acting on a stale
                    // order after a failed refresh.
                    order = null
                    updateState(
                        OrderTrackingState.ErrorState(
                            orderId = orderId,
                            orderCode = orderCode,
                            error = errorToUi.map(
                                result.error
                            )
                        )
                    )
                }

                is OrderResult.Success -> {
                    with(result.order) {
                        appMetricsTracker.trackEvent(
                            OrderTrackingEvent.OrderTrackingLoaded(
                                id = orderId,
                                orderStatus = status.key,
                                orderStep = status.stage.key,
                                orderCode = code
                            )
                        )
                        // The stored order also decides the partner check in onCompanyClick.
                        order = result.order
                        updateState(orderToUi.map(result.order))

                        // Live activity only for running orders without an external partner
                        if (result.order.isInRunningStage() && result.order.type is Partner.NoPartner) {
                            // The send suspends until the action is collected, so this coroutine
                            // waits while nothing collects getActions.
                            actionChannel.send(
                                OrderAction.LaunchOrderLiveActivity(
                                    order = LiveOrder(
                                        result.order.id,
                                        result.order.orderCompany.name,
                                        result.order.code,
                                        OrderStatusMapper.map(
                                            result.order.status, result.order.deliveryMode.key)
                                    )
                                )
                            )
                        } else {
                            // Any order that is not running, or that has a partner, gets a stop
                            // action carrying its id, ending a live activity the other branch may
                            // have started.
                            actionChannel.send(
                                OrderAction.StopOrderLiveActivity(
                                    orderId = result.order.id
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * Tracks the open event and, when the MGM flag is on, the invitation-viewed event before
     * fetching; a null orderCode shows as an empty code in the loading state.
     */
    fun loadOrder(orderId: String, orderCode: String?) {
        this.orderId = orderId
        this.orderCode = orderCode
        appMetricsTracker.trackEvent(OrderTrackingEvent.OrderTrackingOpened(orderId))

        if (isMgmAfterOrderEnabled)
            trackMgmShown()

        updateState(OrderTrackingState.LoadingState(orderCode.orEmpty()))
        fetchOrderDetails(orderId = orderId)
    }

    /**
     * Example: on a running state, the state is republished with isRefreshing true, then a
     * successful fetch replaces it with isRefreshing false, and a failed fetch replaces it with an
     * error state. Loading and error states are left to loadOrder and retry, so no second fetch
     * starts.
     */
    fun refresh() = viewModelScope.launch {
        if (orderId != null) {
            val state = stateFlow.value

            updateState(
                state = state,
                isRefreshing = true
            )
            when (state) {
                is OrderTrackingState.LoadingState,
                is OrderTrackingState.ErrorState -> Unit

                else -> fetchOrderDetails(orderId = orderId.orEmpty())
            }
        }
    }

    /**
     * Unlike refresh, this replaces any current state with loading and always refetches, which
     * makes it the way out of an error state.
     */
    fun retry() {
        if (orderId != null) {
            updateState(OrderTrackingState.LoadingState(orderCode ?: ""))
            fetchOrderDetails(orderId = orderId ?: "")
        }
    }

    fun onReviewOrderClick() {
        val order = order ?: return
        appMetricsTracker.trackEvent(OrderTrackingEvent.OrderTrackingRatingClicked)
        launch {
            actionChannel.send(OrderAction.ReviewOrder(order = order))
        }
    }

    /**
     * A true value hides the notification alert section, because updateState negates the flag. The
     * current state is republished, which also clears isRefreshing.
     */
    fun setNotificationAlertVisible(value: Boolean) {
        showNotificationAlert = value
        updateState(state = stateFlow.value)
    }

    fun onSettingsClick() {
        appMetricsTracker.trackEvent(OrderTrackingEvent.OrderTrackingSettingsClicked)
        launch {
            actionChannel.send(OrderAction.SettingsAction)
        }
    }

    fun onMgmClick() {
        appMetricsTracker.trackEvent(OrderTrackingEvent.OrderInvitationClicked)
        launch {
            actionChannel.send(OrderAction.MgmAction)
        }
    }

    fun onShowMapClick() {
        val order = order ?: return
        launch {
            actionChannel.send(
                OrderAction.ShowMapTracking(
                    order = order
                )
            )
        }
    }

    fun trackCallShown() =
        appMetricsTracker.trackEvent(OrderTrackingEvent.OrderTrackingCallShowed)

    override fun handleMessage(
        context: Context,
        data: Map<String, String>
    ) {
        refresh()
    }

    override fun onCleared() {
        applicationPushHandler.removeHandler(this)
        super.onCleared()
    }

    fun onCallCompanyClick(reason: String) {
        // Reads the id and phone from the published UI state rather than the order field, so the
        // click does nothing until a state with an order and a company phone is shown.
        val orderId = getState().value.order?.id ?: return
        val phone = getState().value.order?.company?.phone ?: return
        appMetricsTracker.trackEvent(
            OrderTrackingEvent.OrderTrackingCallClicked(
                motive = reason,
                storeName = getState().value.order?.company?.name,
                storeId = getState().value.order?.company?.id
            )
        )

        launch {
            actionChannel.send(
                OrderAction.CallCompany(
                    orderId = orderId,
                    phone = phone
                )
            )
        }
    }

    fun onSeeOtherStoresClick() = launch {
        actionChannel.send(
            OrderAction.SeeOtherStoresAction
        )
    }

    fun onHelpClick() =
        appMetricsTracker.trackEvent(
            OrderTrackingEvent.OrderTrackingHelpClicked(
                OrderTrackingEvent.OrderTrackingHelpClicked.Button.Page
            )
        ).also {
            launchHelp()
        }

    /**
     * Records the same help-click event as onHelpClick, but with the navigation-bar button, then
     * sends HelpAction.
     */
    fun onSellCouponClick() =
        appMetricsTracker.trackEvent(
            OrderTrackingEvent.OrderTrackingHelpClicked(
                OrderTrackingEvent.OrderTrackingHelpClicked.Button.NavigationBar
            )
        ).also {
            launchHelp()
        }

    fun onCompanyClick() {
        // The company id comes from the UI state, while the partner type below comes from the
        // order field.
        val company = getState().value.order?.company

        val companyId = company?.id ?: return
        // An external partner's name picks the company type through CompanyType.fromValue; an
        // order with no partner, or no stored order, uses DmCompanyType.
        val companyType = if (order?.type is Partner.ExternalPartner) {
            CompanyType.fromValue((order?.type as Partner.ExternalPartner).partnerName)
        } else CompanyType.DmCompanyType

        appMetricsTracker.trackEvent(
            OrderTrackingEvent.OrderTrackingStoreClicked
        )

        launch {
            actionChannel.send(
                OrderAction.LaunchCompany(
                    CompanyLaunch(
                        id = companyId,
                        type = companyType
                    )
                )
            )
        }
    }

    /**
     * One-shot commands for the screen, delivered through getActions rather than held in state.
     */
    sealed class OrderAction {
        data class LaunchCompany(val company: CompanyLaunch) : OrderAction()

        data class CallCompany(
            val orderId: String,
            val phone: String
        ) : OrderAction()

        object SeeOtherStoresAction : OrderAction()
        object MgmAction : OrderAction()
        object HelpAction : OrderAction()
        object SettingsAction : OrderAction()

        data class ReviewOrder(val order: Order2) : OrderAction()

        data class ShowMapTracking(val order: Order2) : OrderAction()

        /**
         * Carries the id, company name, code and mapped status taken from a fetched order that is
         * running and has no partner.
         */
        data class LaunchOrderLiveActivity(
            val order: LiveOrder
        ) : OrderAction()

        data class StopOrderLiveActivity(
            val orderId: String
        ) : OrderAction()
    }
}
