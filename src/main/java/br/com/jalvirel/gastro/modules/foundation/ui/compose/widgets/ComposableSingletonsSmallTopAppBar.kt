/*
 * Keeps one row-scoped composable lambda that emits nothing.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Public and a var, so reassigning lambda1 changes it for every later reader.
 */
public object ComposableSingletonsSmallTopAppBar {
    // Empty actions slot.
    public var lambda1: @Composable RowScope.() -> Unit = {}
}
