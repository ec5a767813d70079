/*
 * Renders an orders screen as one scrollable list that supports pull-to-refresh. The list shows
 * open orders first, or an empty-state prompt when there are none. Closed orders follow under a
 * history title, with a progress bar at the end while a page is loading. The caller owns all order
 * data and loading flags, and the list only reports taps, refreshes and load requests through
 * callbacks. One remembered list state is shared by the LazyColumn and InfiniteList.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.orders.mapper.OrderSummary
import app.theme.ColorPalette
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.InfiniteList
import br.com.jalvirel.gastro.modules.orders.list.ui.analytics.OrderListDoOrderClicked

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrdersList(
    modifier: Modifier = Modifier,
    activeOrders: List<OrderSummary> = listOf(),
    closedOrders: List<OrderSummary> = listOf(),
    isPaginating: Boolean = false,
    canPaginate: Boolean = false,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onOrderClicked: (OrderListDoOrderClicked.ClickOrigin) -> Unit = {},
    onItemSelected: (OrderSummary) -> Unit = {},
    onItemClicked: (OrderSummary) -> Unit = {}
) {
    // Built from the caller's isRefreshing flag, so the spinner stays visible until the caller
    // sets that flag back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // This one instance is handed to both the LazyColumn and InfiniteList, so both work from the
    // same scroll position.
    val listState = rememberLazyListState()

    Box(
        modifier = modifier.then(Modifier.pullRefresh(state = pullRefreshState))
    ) {
        LazyColumn(
            state = listState
        ) {
            // With no open orders, this section becomes a single empty-state item, and tapping it
            // reports the NoActiveOrders click origin.
            if (activeOrders.isNotEmpty()) {
                item {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                        text = "Pedidos em aberto",
                        style = ordersListTitleStyle,
                        color = ColorPalette.NeutralColors.hue6
                    )
                }

                // Tapping an order calls onItemSelected, while the copy-QR action calls
                // onItemClicked with the same order.
                items(activeOrders.count(), contentType = { "open-order" }) { index ->
                    OrderItem(
                        modifier = Modifier.fillMaxWidth(),
                        item = activeOrders[index],
                        onClick = { onItemSelected(activeOrders[index]) },
                        onCopyQrCodeClick = { onItemClicked(activeOrders[index]) }
                    )

                    // Dividers go only between rows. For example, with 3 orders, indexes 0 and 1
                    // get a divider and index 2 does not.
                    if (index < activeOrders.size - 1) {
                        Divider(modifier = Modifier.padding(start = 16.dp))
                    }
                }
            } else {
                item {
                    EmptyOrders(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onOrderClicked(OrderListDoOrderClicked.ClickOrigin.NoActiveOrders) }
                    )
                }
            }

            // Unlike the open section, the history section is left out entirely when it is empty,
            // with no placeholder.
            if (closedOrders.isNotEmpty()) {
                item {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                        text = "Histórico",
                        style = ordersListTitleStyle,
                        color = ColorPalette.NeutralColors.hue6
                    )
                }

                // Closed orders get no copy-QR handler, so only onItemSelected is wired for them.
                items(closedOrders.count(), contentType = { "closed-order" }) { index ->
                    OrderItem(
                        modifier = Modifier.fillMaxWidth(),
                        item = closedOrders[index],
                        onClick = { onItemSelected(closedOrders[index]) },
                    )

                    if (index < closedOrders.size - 1) {
                        Divider(modifier = Modifier.padding(start = 16.dp))
                    }
                }

                // Because this check sits inside the closedOrders branch, the progress bar appears
                // only when closed orders exist, even if isPaginating is true.
                if (isPaginating) {
                    // PAGINATING
                    item(key = "paginating-progress", contentType = "paginating") {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }

        // It is placed after the LazyColumn in the Box, so it draws on top of the list, centered
        // at the top.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = DMTheme.colors.primary
        )

        // It receives canPaginate, the shared list state and onLoadMore, which is the only path to
        // onLoadMore in this list.
        InfiniteList(canPaginate, listState, onLoadMore = onLoadMore)
    }
}

/**
 * Takes the theme's h5 typography and copies it with the neutral hue6 color.
 */
@Composable
@JvmName("ordersListTitleStyleOf")
private fun getOrdersListTitleStyle() = DMTheme.typography.h5
    .copy(color = ColorPalette.NeutralColors.hue6)

internal val ordersListTitleStyle: TextStyle
    /**
     * The getter is composable, so this style can only be read during composition, and each read
     * resolves the current theme again.
     */
    @Composable get() = getOrdersListTitleStyle()
