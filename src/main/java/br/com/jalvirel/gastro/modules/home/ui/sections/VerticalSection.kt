/*
 * Holds the data for a carousel section: its items, an optional selected item and a size variant,
 * with id defaulting to the type.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections

import app.home.ui.SectionHeader
import verticals.VerticalCarouselItem
import app.home.model2.Section

data class VerticalSection(
    override val type: String = "verticals-carousel",
    override val id: String = type,
    val items: List<VerticalCarouselItem> = emptyList(),
    val selected: VerticalCarouselItem? = null,
    override val header: SectionHeader? = null,
    val size: SectionSize = SectionSize.DefaultSize
) : Section {

    /**
     * Sealed, so a when over the two sizes is exhaustive.
     */
    sealed interface SectionSize {
        data object SmallSize: SectionSize
        data object DefaultSize: SectionSize
    }
}
