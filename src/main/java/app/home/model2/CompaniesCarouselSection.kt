/*
 * Describes a store carousel section with an optional header and company items; id defaults to the
 * type string.
 */
package app.home.model2

import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.companies.CarouselCompany

data class CompaniesCarouselSection(
    override val type: String = "store-carousel",
    override val id: String = type,
    override val header: SectionHeader? = null,
    override val items: List<CarouselCompany> = emptyList(),
) : SectionWithItems<CarouselCompany>
