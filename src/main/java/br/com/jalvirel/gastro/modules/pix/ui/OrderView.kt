/*
 * Composition local holding the composable that renders an order inside a column. Its default
 * draws nothing unless a provider overrides it.
 */
package br.com.jalvirel.gastro.modules.pix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

val LocalPixOrderComposable = staticCompositionLocalOf<@Composable ColumnScope.(modifier: Modifier, orderId: String) -> Unit> {
    { _, _ -> }
}
