/*
 * Renders an order's footer: a bold title, then a payment block and a delivery block, each with
 * 24dp top padding. Both blocks turn UiOrder data into string resources and text. The payment
 * block turns the payment variant into an optional detail line.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.orders.presentation.UiOrder
import app.orders.presentation.UiOrderFulfillment
import app.orders.presentation.UiPayment
import app.theme.DMTheme
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources

@Composable
internal fun OrderFooter(
    modifier: Modifier = Modifier,
    order: UiOrder
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Adds 8dp of space above the title, on top of whatever padding the caller's modifier applies.
    Spacer(modifier = Modifier.height(8.dp))

    // title
    Text(
        text = stringResource(OrderResources.orderFooterTitle),
        style = DMTheme.typography.subtitle2.copy(
            color = DMTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold
        )
    )

    // payment
    OrderPayment(
        modifier = Modifier.padding(top = 24.dp),
        payment = order.payment
    )

    // delivery
    OrderDelivery(
        modifier = Modifier.padding(top = 24.dp),
        delivery = order.delivery
    )
}

/**
 * The body returns the title Text and, through also, emits the address Text right after it, so
 * both stack in the caller's column. Only the title receives the modifier.
 */
@Composable
private fun OrderDelivery(
    modifier: Modifier = Modifier,
    delivery: UiOrderFulfillment,
) = Text(
    text = stringResource(delivery.title),
    modifier = modifier,
    style = DMTheme.typography.subtitle1.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold
    )
).also {
    // Because the address has no modifier, the 24dp top padding sits above the delivery title
    // only.
    Text(
        text = delivery.address,
        style = DMTheme.typography.body1.copy(
            color = DMTheme.colors.textSecondary,
        )
    )
}

@Composable
private fun OrderPayment(
    modifier: Modifier = Modifier,
    payment: UiPayment
) {
    val content = when (payment) {
        // Cash yields empty content, so only the payment title is shown.
        UiPayment.UiCash -> ""
        is UiPayment.CreditCard -> payment.card
        is UiPayment.Machine -> payment.brand
        is UiPayment.Money -> {
            // A positive balance picks the with-change text, filled with the amount and balance
            // formatted as currency; a balance of 20 shows both values. A zero or negative balance
            // falls back to the fixed without-change text.
            if (payment.balance > 0)
                stringResource(
                    OrderResources.paymentMoneyWithChange,
                    payment.amount.formatCurrency(),
                    payment.balance.formatCurrency()
                )
            else {
                stringResource(OrderResources.paymentMoneyWithoutChange)
            }
        }
    }

    // Every variant supplies its own title resource id, so a headline is always drawn.
    val title = stringResource(id = payment.title)

    Text(
        text = title,
        modifier = modifier,
        style = DMTheme.typography.subtitle2.copy(
            color = DMTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold
        )
    )
    // isNotBlank also hides a card or brand value made only of whitespace, not just the empty cash
    // case.
    if (content.isNotBlank())
        Text(
            text = content,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
            )
        )
}
