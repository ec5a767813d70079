/*
 * Builds the product bar's color set and scroll behavior inside composition, with the color
 * defaults taken from DMTheme.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.DMTheme

object ProductBarDefaults {

    /**
     * The defaults read DMTheme, so this can only be called from composition.
     */
    @Composable
    fun colors(
        containerColor: Color = DMTheme.colors.surface,
        titleContentColor: Color = Color.Black,
        navigationIconColor: Color = DMTheme.colors.icon,
        navigationIconContentColor: Color = Color.Transparent,
        scrolledNavigationIconContentColor: Color = DMTheme.colors.icon,
    ): ProductBarColors {
        // navigationIconColor fills navigationIconContentColor, and navigationIconContentColor
        // fills scrolledContainerColor; the other three arguments pass to fields of the same name.
        return ProductBarColors(
            containerColor = containerColor,
            titleContentColor = titleContentColor,
            navigationIconContentColor = navigationIconColor,
            scrolledContainerColor = navigationIconContentColor,
            scrolledNavigationIconContentColor = scrolledNavigationIconContentColor
        )
    }

    /**
     * state defaults to rememberProductBarState(), which is called in composition; canForceScroll
     * has no default and is passed unchanged to ProductBarScrollBehavior.
     */
    @Composable
    fun scrollBehavior(
        state: ProductBarState = rememberProductBarState(),
        canForceScroll: Boolean,
    ): ProductBarBehavior {
        return ProductBarScrollBehavior(
            state = state,
            canForceScroll = canForceScroll
        )
    }

}
