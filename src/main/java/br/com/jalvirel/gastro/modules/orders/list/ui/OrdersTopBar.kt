/*
 * Draws the orders screen's small top app bar with the localized orders title on the theme's
 * surface color, tagged "toolbar" so tests can find it.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import app.theme.DMTheme

import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar

@Composable
fun OrdersTopBar(modifier: Modifier = Modifier) {
    SmallTopAppBar(
        modifier = modifier.testTag("toolbar"),
        title = { Text(text = stringResource(id = R.string.title_orders_activity)) },
        backgroundColor = DMTheme.colors.surface,
    )
}
