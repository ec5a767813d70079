/*
 * Provides the content color through composition; readers without a provider get
 * ColorPalette.shade1.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf
import app.theme.ColorPalette

val LocalContentColor = compositionLocalOf { ColorPalette.shade1 }
