/*
 * Renders a vertical list of past search strings, one tappable row per entry with a leading
 * history icon and the text, each followed by an inset divider. Taps are reported to the caller by
 * position rather than by string.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import icons.IconResources
import app.theme.DMTheme

@Composable
fun SearchHistory(
    modifier: Modifier = Modifier,
    list: List<String> = emptyList(),
    onItemClick: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Entries render in list order, and an empty list leaves an empty Column. The callback
        // gets the zero-based index, so for ["pizza", "sushi"] a tap on the second row calls
        // onItemClick(1). The caller maps it back against the same list.
        list.forEachIndexed { index, item ->
            Surface(
                onClick = { onItemClick(index) }
            ) {
                // The row spans the full width with a 16dp start inset and 12dp above and below.
                // No end padding is set.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 12.dp, top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        painter = painterResource(IconResources.ic_history)
                    )
                    Text(
                        text = list[index],
                        style = DMTheme.typography.body1
                    )
                }
            }
            // One divider follows every entry, including the last. It uses the same 16dp start
            // inset as the row content, so it lines up with the icon.
            Divider(
                modifier = Modifier
                    .padding(start = 16.dp)
            )
        }
    }
}
