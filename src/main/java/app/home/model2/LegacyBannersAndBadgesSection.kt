/*
 * Section with separate banner and badge lists under the "old-banner-section" type.
 */
package app.home.model2

import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import home.badge.Badge

data class LegacyBannersAndBadgesSection(
    override val type: String = "old-banner-section",
    override val id: String = type,
    val banners: List<Banner> = emptyList(),
    val badges: List<Badge> = emptyList(),
    override val header: SectionHeader? = null,
) : SectionWithItems<Banner> {
    /**
     * Badges are left out of items, so item-based code sees banners alone.
     */
    override val items: List<Banner>
        get() = banners
}
