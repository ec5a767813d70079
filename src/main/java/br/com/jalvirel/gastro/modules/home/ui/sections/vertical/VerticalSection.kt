/*
 * Draws a section as a sideways-scrolling row of items inside a Surface, which is raised by 4 dp
 * only for SmallSize sections. The content padding is split in two: the start and end sides pad
 * the row, and the top and bottom sides pad each item. An item counts as selected when it equals
 * the section's selected value, and a tap passes that item to onClick.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.VerticalSection
import verticals.VerticalCarouselItem
import br.com.jalvirel.gastro.modules.home.ui.sections.vertical.VerticalContentPadding

@Composable
fun VerticalSection(
    modifier: Modifier = Modifier,
    section: VerticalSection,
    contentPadding: PaddingValues = VerticalContentPadding.padding,
    onClick: ((VerticalCarouselItem) -> Unit) = { },
) {
    // Start and end are resolved for the current layout direction, so in a right-to-left layout a
    // start of 8 dp lands on the right edge.
    val layoutDirection = LocalLayoutDirection.current
    val start = contentPadding.calculateStartPadding(layoutDirection)
    val end = contentPadding.calculateEndPadding(layoutDirection)
    val elevation =
        if (section.size == VerticalSection.SectionSize.SmallSize) 4.dp else
            0.dp
    Surface(elevation = elevation) {
        // The sideways padding goes into contentPadding rather than onto the modifier, so the
        // default padding puts 8 dp before the first item, yet items can still scroll through that
        // space.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = start,
                end = end
            )
        ) {
            // Items are looked up by index, and selection uses equality, so any item equal to
            // section.selected is marked.
            items(section.items.size) { item ->
                VerticalItem(
                    modifier = Modifier.padding(
                        top = contentPadding.calculateTopPadding(),
                        bottom = contentPadding.calculateBottomPadding()
                    ),
                    item = section.items[item],
                    selected = section.items[item] == section.selected,
                    size = section.size,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun VerticalItem(
    modifier: Modifier = Modifier,
    item: VerticalCarouselItem,
    selected: Boolean,
    size: VerticalSection.SectionSize,
    onClick: ((VerticalCarouselItem) -> Unit),
) {
    // DefaultSize shows selection as a divider, while SmallSize gets the flag directly; a size
    // that matches neither branch draws nothing.
    if (size == VerticalSection.SectionSize.DefaultSize)
        BigVerticalItem(
            modifier = modifier,
            item = item,
            showDivider = selected,
            onItemClick = onClick,
        )
    else if (size == VerticalSection.SectionSize.SmallSize)
        SmallVerticalItem(
            modifier = modifier,
            item = item,
            selected = selected,
            onClick = onClick
        )
}
