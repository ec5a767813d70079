package br.com.jalvirel.gastro.modules.orders.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme

/**
 * Shared values of the order summary rows.
 */
object UiLineItemDefaults {
    // Amount rows without a color of their own use the theme's text color.
    @Composable
    fun color(item: UiLineItem): Color = DMTheme.colors.textPrimary

    // Custom rows show their own title, so they have no label resource.
    fun labelRes(item: UiLineItem.Custom): Int? = null
}
