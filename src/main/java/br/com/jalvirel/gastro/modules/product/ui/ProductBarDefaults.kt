package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.Composable
import graphics.Color2
import theme.AppTheme

object ProductBarDefaults {

    /**
     * The defaults read AppTheme, so this can only be called from composition.
     */
    @Composable
    fun colors(
        containerColor: Color2 = AppTheme.colors.container,
        titleContentColor: Color2 = Color2.titleContent,
        navigationIconColor: Color2 = AppTheme.colors.icon,
        navigationIconContentColor: Color2 = Color2.iconContent,
        scrolledNavigationIconContentColor: Color2 = AppTheme.colors.icon,
    ): ProductBarColors {
        return ProductBarColors(
            containerColor = containerColor,
            titleContentColor = titleContentColor,
            navigationIconColor = navigationIconColor,
            actionIconContentColor = navigationIconContentColor,
            scrolledNavigationIconContentColor = scrolledNavigationIconContentColor
        )
    }

    /**
     * canForceScroll has no default. When no state is passed, a remembered one is used, so it
     * survives recomposition at each call site.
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
