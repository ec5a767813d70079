/*
 * Layers a text style over the one already provided.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle

/** Merges [value] into the text style [content] reads. */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // Fields set in value win and unset ones keep the outer style's, so nested calls build on each
    // other.
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}
