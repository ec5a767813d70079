/*
 * Holds a home mosaic section: an optional header over rows, where each row carries its own list
 * of banners.
 */
package app.home.model2

import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner

data class BannerMosaicSection(
    override val type: String = "mosaic",
    override val id: String = type,
    override val header: SectionHeader? = null,
    val rows: List<MosaicRow> = emptyList()
) : Section {
    data class MosaicRow(
        val banners: List<Banner> = emptyList()
    )
}
