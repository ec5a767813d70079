/*
 * Icons carousel section holding circular items; the id defaults to the type, "icons-carousel",
 * unless given.
 */
package app.home.model2

import app.home.ui.SectionHeader
import carousel.CircularItem

data class IconsCarouselSection(
    override val type: String = "icons-carousel",
    override val id: String = type,
    override val header: SectionHeader? = null,
    override val items: List<CircularItem> = emptyList(),
) : SectionWithItems<CircularItem>
