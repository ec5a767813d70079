/*
 * A draw modifier node that runs a replaceable callback before the content.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawWithCallbackNode(
    var onDraw: DrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {
    /**
     * onDraw runs first, so whatever it paints sits beneath the content drawn after it.
     */
    override fun ContentDrawScope.draw() {
        onDraw()
        drawContent()
    }
}
