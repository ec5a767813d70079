/*
 * Lays out an order's detail view as a top-aligned column: the company row, then the header,
 * products, totals and footer. The company row is always built from the order. Each later section
 * draws the caller's lambda when one is given, or else a default widget fed from the same UiOrder.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.presentation.UiOrder

/**
 * Passing null for a slot keeps its default, so a caller who replaces only totals still gets the
 * stock header, products and footer. The modifier styles only the outer column.
 */
@Composable
internal fun OrderDetailsImpl(
    modifier: Modifier = Modifier,
    order: UiOrder,
    onCompanyClick: (() -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    products: (@Composable () -> Unit)? = null,
    totals: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // The child order here is the on-screen order. The default company, header and footer get 16dp
    // horizontal and 24dp vertical padding, while products and totals only fill the width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // company
        OrderCompany(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            company = order.company,
            onClick = onCompanyClick
        )

        // header
        if (header != null) header()
        else OrderHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            order = order
        )

        // products
        if (products != null) products()
        else OrderProducts(Modifier.fillMaxWidth(), order.products)

        // totals
        if (totals != null) totals()
        else OrderTotals(Modifier.fillMaxWidth(), order)

        // footer
        if (footer != null) footer()
        else OrderFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            order = order
        )
    }
}
