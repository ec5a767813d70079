/*
 * Carousel section of LastCompanyItem entries; id falls back to its type, "last-store-carousel",
 * and the header is optional.
 */
package app.home.model2

import app.home.ui.SectionHeader
import home.lastcompanies.LastCompanyItem

data class LastCompaniesSection(
    override val type: String = "last-store-carousel",
    override val id: String = type,
    override val header: SectionHeader? = null,
    override val items: List<LastCompanyItem> = emptyList(),
) : SectionWithItems<LastCompanyItem>
