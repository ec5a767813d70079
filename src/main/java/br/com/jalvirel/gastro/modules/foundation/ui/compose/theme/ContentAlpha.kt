package br.com.jalvirel.gastro.modules.foundation.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * Readers get 1f when no provider sets it.
 */
val LocalContentAlpha =
    compositionLocalOf<Float> { 1f }
