/*
 * Lists an order's line items as full-width rows, each with the item's title at the start, its
 * value at the end and a divider below it. OrderTotals walks lineItems in order and hands each one
 * to OrderTotalField, which lays out the Title and Value composables.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.presentation.UiOrder
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.orders.ui.model.Title
import br.com.jalvirel.gastro.modules.orders.ui.model.UiLineItem
import br.com.jalvirel.gastro.modules.orders.ui.model.Value

@Composable
private fun OrderTotalField(modifier: Modifier, item: UiLineItem) {
    // SpaceBetween pushes the title to the start and the value to the end of the row, and both are
    // centred vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.Title()
        item.Value()
    }
}

@Composable
fun OrderTotals(modifier: Modifier = Modifier, order: UiOrder) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        order.lineItems.forEach { item ->
            OrderTotalField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                item = item
            )
            // The divider is inset 16 dp from the start, and one is drawn after every item,
            // including the last.
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
    }
