/*
 * Keeps one argument-free composable lambda that emits nothing, stored once.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsScreenShotBox {
    // Empty content slot.
    val lambda1: @Composable () -> Unit = {}
}
