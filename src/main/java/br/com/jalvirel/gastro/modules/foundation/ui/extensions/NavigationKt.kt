/*
 * Supplies a CompositionLocal slot for a NavHostController and a composable that picks a close
 * icon at the root destination or a back arrow elsewhere.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.arch.Root
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.navigation.NavHostController

/**
 * Defaults to null, so reading it outside a provider gives no controller.
 */
val LocalNavController = compositionLocalOf<NavHostController?> { null }

@Composable
fun NavHostController.NavigationIcon(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // Recomputed only when the current destination changes.
    val isRoot = remember(currentDestination) {
        // Matches only when the destination was registered with Root's fully qualified class name
        // as its route string.
        currentBackStackEntry?.destination?.route == Root::class.java.name
    }

    // The default tint folds the local content alpha into the local content color.
    Icon(
        modifier = modifier,
        imageVector = if (isRoot) Icons.Filled.Close else Icons.Filled.ArrowBack,
        tint = tint
    )
}
