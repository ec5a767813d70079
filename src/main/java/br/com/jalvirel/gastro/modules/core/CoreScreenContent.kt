/*
 * Draws caller-supplied content with a bottom navigation bar, built from a list of destinations,
 * laid over its lower edge. The caller owns the selection: each item compares its route with the
 * selected destination's route to choose its icon and label color. A tap only reports the item
 * through onItemSelected, so the highlight moves only when the caller passes a new selected value.
 */
package br.com.jalvirel.gastro.modules.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.BottomNavigation
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.BottomNavigationItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

/**
 * With the defaults, items is empty and the bar draws with no entries, and HomeDestination matches
 * nothing.
 */
@Composable
fun CoreScreenContent(
    modifier: Modifier = Modifier,
    items: List<MainDestination> = emptyList(),
    selected: MainDestination = MainDestination.HomeDestination,
    onItemSelected: (MainDestination) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Box draws its children in order, so content() is drawn first and the bar, at the bottom, on
    // top of it.
    Box(modifier = modifier) {
        content()
        // The content gets no bottom padding, so whatever lies under the bar's height stays hidden
        // unless the content leaves room for it.
        BottomNavigation(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            backgroundColor = DMTheme.colors.surface,
            elevation = 0.dp
        ) {
            // Items appear in list order, and any items that share the selected route are all
            // shown as selected.
            items.forEach { menuItem ->
                val isSelected = selected.route == menuItem.route
                BottomNavigationItem(
                    selected = isSelected,
                    onClick = {
                        onItemSelected(menuItem)
                    },
                    icon = {
                        Image(
                            painter = painterResource(
                                id = if (isSelected) {
                                    // Selected items show iconRes and the rest show
                                    // unselectedIconRes, so every destination needs both
                                    // drawables.
                                    menuItem.iconRes
                                } else {
                                    menuItem.unselectedIconRes
                                }
                            ),
                            contentDescription = null
                        )
                    },
                    label = {
                        Text(
                            text = stringResource(
                                id = menuItem.titleRes
                            ),
                            style = LocalTextStyle.current.copy(
                                color = if (isSelected) {
                                    // These label colors match selectedContentColor and
                                    // unselectedContentColor below, so text and content color
                                    // agree in both states.
                                    ColorPalette.shade3
                                } else {
                                    ColorPalette.NeutralColors.hue10
                                }
                            )
                        )
                    },
                    alwaysShowLabel = false,
                    selectedContentColor = ColorPalette.shade3,
                    unselectedContentColor = ColorPalette.NeutralColors.hue10
                )
            }
        }
    }
}
