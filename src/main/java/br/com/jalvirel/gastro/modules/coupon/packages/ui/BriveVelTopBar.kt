/*
 * Draws a flat, untitled top app bar whose only content is a back button, coloured from DMTheme.
 * Clicking the button calls onBackClick. The controller read from LocalNavController only decides
 * which icon is drawn.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.LocalNavController
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.NavigationIcon
import designsystem.IconResources
import app.theme.DMTheme

@Composable
fun BriveVelTopBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit = {},
) {
    val navController = LocalNavController.current
    val colors = DMTheme.colors

    // The "toolbar" test tag lets UI tests locate the bar. Setting showBackButton to false
    // disables the button but still draws its icon.
    SmallTopAppBar(
        modifier = modifier.testTag("toolbar"),
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                enabled = showBackButton,
            ) {
                // With a controller present, the icon comes from its NavigationIcon extension.
                // Clicks still go to onBackClick, not to the controller.
                if (navController != null) {
                    navController.NavigationIcon()
                } else {
                    // Fixed icon when no navigation controller is provided
                    Icon(
                        painter = painterResource(IconResources.arrowBack),
                    )
                }
            }
        },
        backgroundColor = colors.background,
        contentColor = colors.onBackground,
        elevation = 0.dp,
    )
}
