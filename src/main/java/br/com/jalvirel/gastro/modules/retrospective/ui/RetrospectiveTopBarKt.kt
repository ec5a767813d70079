/*
 * Builds a top bar on a faint black-to-white vertical gradient. Inside it, an optional stories bar
 * sits above a row that holds a logo and a close button. contentPadding is split in two: its top
 * and bottom go on the whole column, and its start and end go on each inner row. Start and end are
 * always worked out for left-to-right layout. Tapping the close button only calls onBackClick.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import resources.IconResources
import stories.StoriesState
import stories.StoriesDefaults
import app.theme.DMTheme

@Composable
fun RetrospectiveTopBar(
    modifier: Modifier = Modifier,
    storiesState: StoriesState? = null,
    contentPadding: PaddingValues = StoriesDefaults.contentPadding(),
    onBackClick: () -> Unit = { },
) {
    // The background is set before the padding, so the gradient also covers the padded area.
    Column(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                0F to Color.Black,
                1F to Color.White
            ),
            alpha = 0.3f
        ).padding(
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding()
        )
    ) {
        // The stories bar is added only when a StoriesState is given. With null, the column holds
        // just the row.
        storiesState?.let {
            // Start and end are fixed to LayoutDirection.Ltr, so the start inset always lands on
            // the left side, even in a right-to-left locale.
            StoriesBar(
                modifier = Modifier.padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
                ),
                state = storiesState
            )
        }
        // The 16dp top padding puts a gap below the stories bar, or below the column's top padding
        // when there is no bar. The end inset is 4dp smaller than contentPadding's end, so an end
        // of 16dp becomes 12dp.
        Row(
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = 16.dp,
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr) - 4.dp
            ).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // SpaceBetween puts this logo at the start edge and the close button at the end edge.
            Icon(
                painter = painterResource(IconResources.topBarLogo),
                tint = DMTheme.colors.foreground
            )


            // The inner material3 Icon has no tint of its own, so its color comes from that Icon's
            // default tint rather than from a tint argument here.
            IconButton(
                onClick = onBackClick,
                colors = ButtonDefaults.iconButtonColors(
                    contentColor = DMTheme.colors.foreground,
                ),
                content = {
                    androidx.compose.material3.Icon(
                        painter = painterResource(IconResources.closeIcon),
                        contentDescription = null
                    )
                }
            )
        }
    }
}
