/*
 * Renders a heading above a set of category labels drawn as tappable chips that wrap onto new
 * lines when the row fills. Each chip reports the position of its label in the list, not the label
 * text, through onIndexSelected. The caller must therefore map that index back against the same
 * list it passed in.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import search.Strings
import app.theme.ColorPalette
import app.theme.DMTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchCategories(
    modifier: Modifier = Modifier,
    categories: List<String> = emptyList(),
    onIndexSelected: (index: Int) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(Strings.search_categories_title),
            style = DMTheme.typography.h6
        )
        // Only horizontal spacing is set here, so wrapped rows sit directly below one another with
        // no vertical gap.
        FlowRow(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Iterating by count keeps the index available for the click callback. With an empty
            // list no chips are drawn, but the title above still shows.
            repeat(times = categories.size) { index ->
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = ColorPalette.AccentColors.tint3,
                    onClick = {
                        onIndexSelected(
                            index
                        )
                    }
                ) {
                    Text(
                        categories[index],
                        modifier = Modifier.padding(12.dp),
                        style = DMTheme.typography.caption
                    )
                }
            }
        }
    }
}
