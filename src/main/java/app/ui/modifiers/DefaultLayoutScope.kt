/*
 * Supplies a fallback LayoutScope with unspecified size, density 1 with font scale 1, and
 * left-to-right direction.
 */
package app.ui.modifiers

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The private constructor leaves instance as the only object. DelegatingDensity starts from it, so
 * its density reads 1f until another scope is set.
 */
internal class DefaultLayoutScope private constructor() : LayoutScope {
    override val size: Size
        get() = unspecifiedSize

    override val density: Density
        get() = defaultDensity

    override val layoutDirection: LayoutDirection
        get() = defaultLayoutDirection

    companion object {
        private val unspecifiedSize: Size = Size.Unspecified
        private val defaultLayoutDirection = LayoutDirection.Ltr
        private val defaultDensity = Density(1f, 1f)

        val instance: LayoutScope = DefaultLayoutScope()
    }
}
