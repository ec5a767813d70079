/*
 * Lays out a titled filter panel on a surface: a header row above caller-supplied content, in a
 * start-aligned column with 8dp between them. One contentPadding value is split between the two
 * parts. The header gets the start, top and end padding, and the content receives the start, end
 * and bottom padding as an argument to apply itself.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ProvideTextStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * With the defaults, the header has 16dp sides and 8dp top, and the content is offered 16dp sides
 * and 8dp bottom. The default content ignores that padding and only reserves 190dp of empty
 * height.
 */
@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    header: @Composable RowScope.() -> Unit = {
        Text("Filters")
    },
    content: @Composable (PaddingValues) -> Unit = { Spacer(Modifier.height(190.dp)) }
) {
    Surface {
        // The caller's modifier is applied to this column inside the Surface, not to the Surface.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start, modifier = modifier) {
            // The neutral color and h5 style wrap only the header row, so the content below is
            // outside their scope.
            CompositionLocalProvider(LocalContentColor provides ColorPalette.NeutralColors.hue6) {
                ProvideTextStyle(value = DMTheme.typography.h5) {
                    // Header row keeps the horizontal and top padding; the bottom padding goes to the content
                    Row(
                        modifier = Modifier.padding(
                            start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                            top = contentPadding.calculateTopPadding(),
                            end = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        header()
                    }
                }
            }

            // The content must apply these paddings itself. There is no top value because the
            // column spacing already separates it from the header, and start and end use a fixed
            // left-to-right direction.
            content(
                PaddingValues(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = contentPadding.calculateBottomPadding()
                )
            )
        }
    }
}
