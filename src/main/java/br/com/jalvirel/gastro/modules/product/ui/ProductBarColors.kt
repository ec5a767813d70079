/*
 * Holds the product bar's colors and blends each resting color with its scrolled counterpart by
 * one alpha value, so the container and navigation icon change together.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

data class ProductBarColors(
    private val containerColor: Color,
    private val scrolledContainerColor: Color,
    private val navigationIconContentColor: Color,
    private val scrolledNavigationIconContentColor: Color,
    val titleContentColor: Color,
) {
    @Composable
    fun containerColor(alpha: Float): Color {
        // Alpha 0 gives the scrolled color and 1 the resting one; the easing keeps the result near
        // the scrolled color at low alpha.
        val fraction = FastOutLinearInEasing.transform(alpha)
        return lerp(scrolledContainerColor, containerColor, fraction)
    }

    @Composable
    fun navigationIconColor(alpha: Float): Color {
        // Uses the same easing and direction as containerColor, so the icon tint keeps pace with
        // the background.
        val fraction = FastOutLinearInEasing.transform(alpha)
        return lerp(scrolledNavigationIconContentColor, navigationIconContentColor, fraction)
    }

}
