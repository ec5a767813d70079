/*
 * Boxes a ContentDrawScope draw lambda; DelegatingDensity.updateMeasureBlock creates and stores
 * these.
 */
package app.ui.modifiers

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BlockHolder(
    val block: ContentDrawScope.() -> Unit,
)
