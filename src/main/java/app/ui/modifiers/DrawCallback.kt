/*
 * A single-method Modifier.Element that draws in a ContentDrawScope, so a lambda can implement it.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun interface DrawCallback : Modifier.Element {
    fun ContentDrawScope.draw()
}
