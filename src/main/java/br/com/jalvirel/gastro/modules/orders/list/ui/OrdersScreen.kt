/*
 * Draws the orders screen from an OrderListState and hands every user action back to the caller
 * through lambdas. The state picks the body: an error view, an empty-state prompt, a loading view
 * or the two-part order list. When the state holds a QR code to copy, the code goes to the system
 * clipboard with haptic feedback and a short snackbar, and only then is onQrCodeCopied called. An
 * outer Box lays the snackbar host over the Scaffold.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.orderlist.OrderListErrorShowed
import app.analytics.orderlist.OrderListEvent
import app.orders.mapper.OrderSummary
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHost
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHostState
import br.com.jalvirel.gastro.modules.orders.list.ui.analytics.OrderListDoOrderClicked
import common.CommonStrings
import order.navigation.OrderStatusCodes

/**
 * Holds no order data of its own; every callback defaults to a no-op, so callers pass only the
 * ones they handle.
 */
@Composable
fun OrdersScreen(
    modifier: Modifier = Modifier,
    state: OrderListState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onClickOrigin: (OrderListDoOrderClicked.ClickOrigin) -> Unit = {},
    onOrderSelected: (OrderSummary) -> Unit = {},
    onOrderAction: (OrderSummary) -> Unit = {},
    onQrCodeCopied: () -> Unit = {},
    onEvent: (OrderListEvent) -> Unit = {}
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Remembered so the same host lives across recompositions; a new one on each pass would drop a
    // snackbar that is showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Copies a pending QR code and confirms it with a snackbar
    LaunchedEffect(state.asLoaded.qrCodeToCopy) {
        // The effect is keyed on the code, so it runs again only when the value changes. When the
        // value goes back to null it runs and does nothing, and setting the same code twice in a
        // row does not copy again.
        state.asLoaded.qrCodeToCopy?.let { code ->
            performHapticFeedback(haptic)
            context.copyToClipboard(code)
            val copyCodeMessage = context.getString(OrderStatusCodes.qrCodeCopied)
            snackbarHostState.showSnackbar(message = copyCodeMessage, duration = SnackbarDuration.Short)
            // This runs only after showSnackbar returns, so if qrCodeToCopy changes first, the
            // effect is cancelled and this call is skipped.
            onQrCodeCopied()
        }
    }

    Box {
        Scaffold(modifier = modifier, topBar = { OrdersTopBar() }) { innerPadding ->
            val paddingModifier = Modifier.fillMaxWidth().padding(innerPadding)
            when (state) {
                is OrderListState.Error -> {
                    // When the error state has no message of its own, the generic error string is
                    // used instead.
                    val defaultMessage = state.message
                        ?: stringResource(CommonStrings.genericError)
                    // Keyed on code and message, so the analytics event is sent once for each
                    // distinct error, not on every recomposition.
                    LaunchedEffect(state.errorCode, defaultMessage) {
                        onEvent(OrderListErrorShowed(state.errorCode, defaultMessage))
                    }
                    OrdersError(
                        modifier = paddingModifier.fillMaxSize(),
                        message = defaultMessage
                    )
                }

                OrderListState.Empty -> {
                    Column(
                        modifier = paddingModifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        EmptyOrders(onClick = {
                            onClickOrigin(OrderListDoOrderClicked.ClickOrigin.EmptyState)
                        })
                    }
                }

                OrderListState.Loading -> LoadingOrders(paddingModifier)
                is OrderListState.Loaded -> {
                    // Orders with a QR code go in as the active list and the rest as the closed
                    // list.
                    val ordersWithQr = state.ordersWithQrCode
                    val ordersWithoutQr = state.ordersWithoutQrCode

                    // onClickOrigin is passed here as onOrderClicked, the same callback the
                    // empty-state button calls with the EmptyState origin.
                    OrdersList(
                        modifier = paddingModifier,
                        activeOrders = ordersWithQr,
                        closedOrders = ordersWithoutQr,
                        isPaginating = state.isLoadingMore,
                        canPaginate = state.canLoadMore,
                        isRefreshing = state.isRefreshing,
                        onRefresh = onRefresh,
                        onLoadMore = onLoadMore,
                        onItemSelected = onOrderSelected,
                        onItemClicked = onOrderAction,
                        onOrderClicked = onClickOrigin
                    )
                }

                else -> {}
            }
        }
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 8.dp, vertical = 16.dp)
        ) { Snackbar(snackbarData = it) }
    }
}

private fun Context.copyToClipboard(qrCode: String) {
    // The cast relies on the platform returning a ClipboardManager for CLIPBOARD_SERVICE.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "text" is only the clip's description label; the copied content is qrCode.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", qrCode))
}

private fun performHapticFeedback(haptic: HapticFeedback) {
    // Failures while vibrating are ignored
    try {
        // Uses the long-press pattern.
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    } catch (e: Throwable) {
    }
}
