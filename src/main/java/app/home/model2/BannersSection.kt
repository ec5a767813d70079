/*
 * Describes a banner carousel section whose items are banners, drawn in landscape format unless
 * another format is given.
 */
package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner

data class BannersSection(
    override val type: String = "banner-carousel",
    override val id: String = type,
    override val items: List<Banner> = emptyList(),
    val format: Banner.Format = Banner.Format.Landscape()
) : SectionWithItems<Banner>
