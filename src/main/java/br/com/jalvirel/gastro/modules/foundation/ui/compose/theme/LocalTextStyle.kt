/*
 * Provides the current text style through composition, defaulting to TextStyle.Default.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

/**
 * Structural equality means providing an equal style does not recompose its readers.
 */
val LocalTextStyle =
    compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }
