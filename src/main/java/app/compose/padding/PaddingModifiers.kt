/*
 * Adds equal padding on three sides, leaving the start edge or the top edge unpadded, after any
 * modifiers already applied.
 */
package app.compose.padding

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.paddingOnAllExceptStart(padding: Dp) =
    this.then(Modifier.padding(top = padding, end = padding, bottom = padding))

fun Modifier.paddingOnAllExceptTop(padding: Dp) =
    this.then(Modifier.padding(start = padding, end = padding, bottom = padding))
