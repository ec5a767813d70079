package br.com.jalvirel.gastro.modules.foundation.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * Nullable on purpose; readers get 1f when no provider sets it.
 */
internal val LocalContentAlpha =
    compositionLocalOf<Float?> { 1f }
