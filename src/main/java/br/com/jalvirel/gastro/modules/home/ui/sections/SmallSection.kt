/*
 * Renders a compact column of sections that appear as a lazy list scrolls. Each section's position
 * is compared with the list state's first visible item index, so section n animates in once list
 * item n has scrolled off the top. Each section is drawn with its header hidden and small padding.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections

import app.home.model2.HomeComponent
import app.home.model2.Section
import app.home.model2.SmallSectionDefaults
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SmallSection(
    modifier: Modifier = Modifier,
    sections: List<Section> = emptyList(),
    listState: LazyListState,
    onAction: (HomeComponent) -> Unit = { },
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With firstVisibleItemIndex 3, sections 0 to 2 show and the rest stay hidden.
        sections.forEachIndexed { index, section ->
            val isHeadersVisible by rememberSmallHeaderVisible(index, listState)

            AnimatedVisibility(
                visible = isHeadersVisible,
                label = "small header for section: ${section.type}",
            ) {
                Section(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = SmallSectionDefaults.padding,
                    section = section,
                    onComponentClick = onAction,
                    hideHeader = true
                )
            }

        }
    }

}

// True once the list has scrolled past the item at the given index.
@Composable
private fun rememberSmallHeaderVisible(params: Int, listState: LazyListState): State<Boolean> {
    // derivedStateOf recomposes readers only when the comparison flips, not on every scroll;
    // remember has no keys, so the first values passed are kept.
    return remember { derivedStateOf { params < listState.firstVisibleItemIndex } }
}
