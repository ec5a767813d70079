/*
 * A DrawModifierNode that also exposes drawContent, under this package's own ContentDrawScope
 * name.
 */
package app.ui.modifiers

import androidx.compose.ui.node.DrawModifierNode

interface ContentDrawScope : DrawModifierNode {
    fun drawContent()
}
