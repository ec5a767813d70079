/*
 * Composables that draw one summary row's label and value, both in body1. They make both sides
 * bold only for `Total`.
 */
@file:JvmName("UiLineItemKt")

package br.com.jalvirel.gastro.modules.orders.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

@Composable
internal fun UiLineItem.Title() {
    val base = DMTheme.typography.body1
    val style = if (this is UiLineItem.Total) base.copy(fontWeight = FontWeight.Bold) else base
    // `Custom` shows its own title. Every other subtype declares a non-null `labelRes`, so the
    // `!!` holds for them.
    val text = if (this is UiLineItem.Custom) title else stringResource(labelRes!!)
    Text(text = text, style = style)
}

@Composable
internal fun UiLineItem.Value() {
    val base = DMTheme.typography.body1
    // Only the value takes the row's color. The title keeps the default text style color.
    val style = base.copy(
        color = color,
        fontWeight = if (this is UiLineItem.Total) FontWeight.Bold else base.fontWeight,
    )
    Text(text = value, style = style)
}
