package app.home.model2

import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner

data class ImagesCarouselSection(
    override val type: String = "images-carousel",
    override val id: String = type,
    override val items: List<Banner> = emptyList(),
    val visibleItems: Int = -1,
    val format: Banner.Format.WithAspectRatio = Banner.Format.WithAspectRatio(0.757f),
) : SectionWithItems<Banner> {
    /**
     * The Section default on each access. It is not a constructor parameter, so copy()
     * cannot set it.
     */
    override val header: SectionHeader?
        get() = super.header

    companion object {

    }
}
