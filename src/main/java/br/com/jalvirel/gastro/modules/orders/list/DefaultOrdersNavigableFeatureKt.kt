/*
 * Connects the orders list UI to its view model. The UI state from uiState goes both into the list
 * content and into a launch effect. User events go back to the view model's methods. The launch
 * effect takes the order launch derived from the state and passes its orderId to one of two
 * callbacks. It then calls clearError on the view model.
 */
package br.com.jalvirel.gastro.modules.orders.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel

import br.com.jalvirel.gastro.modules.orders.list.ui.LaunchState
import br.com.jalvirel.gastro.modules.orders.list.ui.OrderLaunchMapper
import br.com.jalvirel.gastro.modules.orders.list.ui.OrdersScreen as OrdersListContent
import br.com.jalvirel.gastro.modules.orders.list.ui.OrdersViewModel

import md.OrderLaunch

@Composable
private fun LaunchOrderEffect(
    launch: OrderLaunch?,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
    onLaunched: () -> Unit,
) {
    // Keyed on launch, so the block reruns only when a different launch value arrives; a null
    // launch does nothing.
    LaunchedEffect(launch) {
        launch?.let {
            val state = it.state
            // Only a Failed state that reports itself retryable goes to onError; every other
            // state, other failures included, goes to onSuccess.
            if (state is LaunchState.Failed && state.isRetryable()) {
                onError(it.orderId)
            } else {
                onSuccess(it.orderId)
            }
            // Runs after either callback, so the view model's clearError follows every handled
            // launch.
            onLaunched()
        }
    }
}

/**
 * The orders list of the refactor behind is_orders_screen_refactor_enabled: an order opens its
 * screen, one still waiting for its Pix payment opens the payment, and the empty list's button
 * calls onBack.
 */
@Composable
fun OrdersScreen(
    onBack: () -> Unit,
    onOpenOrder: (String) -> Unit,
    onOpenOrderDetails: (String) -> Unit,
) = OrdersScreenImpl(hiltViewModel(), onOrderLaunched = onBack, onSuccess = onOpenOrder, onError = onOpenOrderDetails)

@Composable
private fun OrdersScreenImpl(
    viewModel: OrdersViewModel = viewModel(),
    onOrderLaunched: () -> Unit = {},
    onSuccess: (orderId: String) -> Unit = {},
    onError: (String) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Reload the orders whenever the lifecycle owner changes
    val lifeCycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifeCycleOwner) {
        viewModel.loadOrders()
    }

    // The launch is derived from the current state on each recomposition. Through OrdersScreen,
    // onSuccess is onOpenOrder and onError is onOpenOrderDetails.
    LaunchOrderEffect(
        OrderLaunchMapper.from(state).launch(),
        onSuccess,
        onError,
        viewModel::clearError
    )

    OrdersListContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onRefresh = viewModel::refresh,
        onLoadMore = viewModel::loadMore,
        onClickOrigin = { onOrderLaunched() },
        onOrderSelected = viewModel::selectOrder,
        onOrderAction = viewModel::updateOrder,
        onQrCodeCopied = viewModel::clearLoadingState,
    )
}
