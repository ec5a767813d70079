/*
 * Supplies the copy-QR-code button content and three UiOrderItem previews that differ only in the
 * status passed: InProgress, none, and WaitingPayment. The button content is a RowScope lambda
 * that lays out a 16 dp icon, a 6 dp gap and a label styled with copyQrCodeStyle side by side.
 * Each preview builds one OrderSummary and passes it to UiOrderItem with fillMaxWidth.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.orders.mapper.OrderSummary
import resources.drawable
import order.navigation.OrderStatusCodes
import app.util2.formatCurrency

/**
 * The fixed 16 dp icon and 6 dp Spacer put the label's start 16 + 6 = 22 dp after the icon's start
 * edge.
 */
val copyQrCodeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(drawable.ic_copy_qr_code),
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = stringResource(OrderStatusCodes.copyQrCode), style = copyQrCodeStyle)
}

/**
 * The status time "22h00min" differs from the time inside the date string, so the two fields can
 * be told apart when rendered.
 */
val inProgressOrderItemPreview: @Composable () -> Unit = {
    UiOrderItem(
        modifier = Modifier.fillMaxWidth(),
        order = OrderSummary(
            id = "1",
            storeName = "Sample Bakery",
            code = UiOrderCode.Active("P3TW2TUBR"),
            date = "21/07/2020 \u00e0s 21h30",
            total = "Total " + 25.0.formatCurrency(),
            status = UiOrderStatus.InProgress("22h00min")
        )
    )
}

/**
 * No status argument is passed, so OrderSummary's default status decides how the item renders.
 */
val orderItemPreview: @Composable () -> Unit = {
    UiOrderItem(
        modifier = Modifier.fillMaxWidth(),
        order = OrderSummary(
            id = "1",
            storeName = "Sample Bakery",
            code = UiOrderCode.Active("P3TW2TUBR"),
            date = "21/07/2020 \u00e0s 21h30",
            total = "Total " + 25.0.formatCurrency()
        )
    )
}

/**
 * WaitingPayment takes a time string and two Boolean flags, both true here; how they change the
 * item is decided inside UiOrderItem.
 */
val waitingPaymentOrderItemPreview: @Composable () -> Unit = {
    UiOrderItem(
        modifier = Modifier.fillMaxWidth(),
        order = OrderSummary(
            id = "1",
            storeName = "Sample Bakery",
            code = UiOrderCode.Active("P3TW2TUBR"),
            date = "21/07/2020 \u00e0s 21h30",
            total = "Total " + 25.0.formatCurrency(),
            status = UiOrderStatus.WaitingPayment("21h30", true, true)
        )
    )
}
