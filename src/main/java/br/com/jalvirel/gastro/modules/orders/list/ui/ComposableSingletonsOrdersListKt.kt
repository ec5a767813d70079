/*
 * Holds the composable lambdas the orders list is built from: current and past section titles, a
 * loading row, and four previews that call OrdersList with fixed OrderSummary lists. Each title
 * has a plain variant and a LazyItemScope variant, so it can be used either outside a lazy list or
 * as lazy item content. Every title uses getOrdersListTitleStyle() with the same 16 dp start and
 * top padding, so changing that style or padding in one place and not the others makes the
 * headings drift apart. The previews come in pairs: one bare and one wrapped in Surface.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import app.orders.mapper.OrderSummary
import order.navigation.OrderStatusCodes
import app.util2.formatCurrency

/**
 * Plain variant of the current-orders heading; its text, style and padding match
 * currentOrdersHeader, which wraps the same Text in a Surface.
 */
val currentOrdersTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(OrderStatusCodes.currentOrders),
        style = getOrdersListTitleStyle(),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp)
    )
}

/**
 * The full-width Surface paints its background across the whole row, not just under the text.
 */
val currentOrdersHeader: @Composable LazyItemScope.() -> Unit = {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(OrderStatusCodes.currentOrders),
            style = getOrdersListTitleStyle(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp)
        )
    }
}

/**
 * Plain variant of the past-orders heading, matching pastOrdersHeader apart from the Divider and
 * Surface.
 */
val pastOrdersTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(OrderStatusCodes.pastOrders),
        style = getOrdersListTitleStyle(),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp)
    )
}

/**
 * The Divider is emitted ahead of the heading Surface in the same item, so this header carries its
 * own separator line.
 */
val pastOrdersHeader: @Composable LazyItemScope.() -> Unit = {
    Divider()
    Surface(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(OrderStatusCodes.pastOrders),
            style = getOrdersListTitleStyle(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp)
        )
    }
}

/**
 * With 16 dp of padding around a 32 dp spinner, the item is 32 + 16 + 16 = 64 dp tall, and the
 * spinner is centred across the full width.
 */
val ordersLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp))
    }
}

/**
 * There are two pending orders with UiOrderCode.Active and an InProgress status, and two finished
 * orders built without a status argument, so both sections of OrdersList are filled. Each total is
 * "Total " joined to the result of formatCurrency on 25.0.
 */
val ordersListPreviewContent: @Composable () -> Unit = {
    OrdersList(
        modifier = Modifier.fillMaxSize(),
        pendingOrders = listOf(
            OrderSummary(
                id = "1",
                storeName = "Sample Bakery",
                code = UiOrderCode.Active("P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency(),
                status = UiOrderStatus.InProgress("21h30min")
            ),
            OrderSummary(
                id = "2",
                storeName = "Sample Bakery",
                code = UiOrderCode.Active("P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency(),
                status = UiOrderStatus.InProgress("21h30min")
            )
        ),
        finishedOrders = listOf(
            OrderSummary(
                id = "3",
                storeName = "Sample Bakery",
                code = UiOrderCode.Active("P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency()
            ),
            OrderSummary(
                id = "4",
                storeName = "Sample Bakery",
                code = UiOrderCode.Active("P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency()
            )
        )
    )
}

/**
 * This uses the same lists as ordersListPreviewContent, wrapped in Surface so the list draws on
 * the theme's surface colors. The data is duplicated, so editing one preview leaves the other
 * unchanged.
 */
val ordersListPreview: @Composable () -> Unit = {
    Surface {
        OrdersList(
            modifier = Modifier.fillMaxSize(),
            pendingOrders = listOf(
                OrderSummary(
                    id = "1",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Active("P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency(),
                    status = UiOrderStatus.InProgress("21h30min")
                ),
                OrderSummary(
                    id = "2",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Active("P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency(),
                    status = UiOrderStatus.InProgress("21h30min")
                )
            ),
            finishedOrders = listOf(
                OrderSummary(
                    id = "3",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Active("P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency()
                ),
                OrderSummary(
                    id = "4",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Active("P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency()
                )
            )
        )
    }
}

/**
 * Only finishedOrders is passed, so pendingOrders takes OrdersList's default. Both codes are
 * UiOrderCode.Closed, one with a leading '#' and one without, so the raw code string appears in
 * both forms.
 */
val pastOrdersListPreviewContent: @Composable () -> Unit = {
    OrdersList(
        modifier = Modifier.fillMaxSize(),
        finishedOrders = listOf(
            OrderSummary(
                id = "1",
                storeName = "Sample Bakery",
                code = UiOrderCode.Closed("P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency()
            ),
            OrderSummary(
                id = "2",
                storeName = "Sample Bakery",
                code = UiOrderCode.Closed("#P3TW2TUBR"),
                date = "21/07/2020 \u00e0s 21h30",
                total = "Total " + 25.0.formatCurrency()
            )
        )
    )
}

/**
 * This is the Surface-wrapped counterpart of pastOrdersListPreviewContent and repeats its data.
 */
val pastOrdersListPreview: @Composable () -> Unit = {
    Surface {
        OrdersList(
            modifier = Modifier.fillMaxSize(),
            finishedOrders = listOf(
                OrderSummary(
                    id = "1",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Closed("P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency()
                ),
                OrderSummary(
                    id = "2",
                    storeName = "Sample Bakery",
                    code = UiOrderCode.Closed("#P3TW2TUBR"),
                    date = "21/07/2020 \u00e0s 21h30",
                    total = "Total " + 25.0.formatCurrency()
                )
            )
        )
    }
}
