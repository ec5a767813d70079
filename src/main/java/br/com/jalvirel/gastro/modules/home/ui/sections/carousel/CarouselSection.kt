/*
 * Shows a section's items as a horizontally scrolling lazy row, handing each item to the caller's
 * renderItem in list order.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.model2.SectionWithItems
import carousel.CarouselItem
import carousel.CarouselSectionDefaults

@Composable
fun <T : CarouselItem> CarouselSection(
    modifier: Modifier = Modifier,
    carousel: SectionWithItems<T>,
    contentPadding: PaddingValues = CarouselSectionDefaults.contentPadding,
    spacing: Dp = CarouselSectionDefaults.spacing,
    renderItem: @Composable (T) -> Unit = {},
) {
    // Remembered across recompositions, so the scroll position survives while this stays composed.
    val state = rememberLazyListState()
    
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's modifier shapes the LazyRow itself, not the outer Row.
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Items are looked up by index without keys, so identity follows position; an empty
            // list shows nothing.
            items(
                count = carousel.items.size
            ) { index ->
                renderItem(carousel.items[index])
            }
        }
    }
}
