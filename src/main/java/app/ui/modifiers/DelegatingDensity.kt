/*
 * A Density that reads density, font scale, size and direction from whichever LayoutScope is
 * currently assigned.
 */
package app.ui.modifiers

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import o0.C1_2

class DelegatingDensity : Density {
    var measureBlock: BlockHolder? = null
    var drawScope: ContentDrawScope? = null
    var contentProvider: (() -> C1_2)? = null
    var layoutScope: LayoutScope = DefaultLayoutScope.instance

    /**
     * These are read on each access, so a new layoutScope takes effect at once. With
     * DefaultLayoutScope both values are 1f.
     */
    override val density: Float
        get() = layoutScope.density.density

    override val fontScale: Float
        get() = layoutScope.density.fontScale

    val size: Size
        get() = layoutScope.size

    val layoutDirection: LayoutDirection
        get() = layoutScope.layoutDirection

    /**
     * Replaces any earlier measureBlock and returns the same new holder.
     */
    fun updateMeasureBlock(block: ContentDrawScope.() -> Unit): BlockHolder {
        val holder = BlockHolder(block)
        measureBlock = holder
        return holder
    }
}
