package br.com.jalvirel.gastro.modules.pix.ui

import scope.ItemIconSlot
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * The default draws nothing. The slot stays empty unless a composable is provided.
 */
val LocalPixOrderComposable = staticCompositionLocalOf<@Composable ItemIconSlot.(modifier: Modifier, orderId: String) -> Unit> {
    { _, _ -> }
}
