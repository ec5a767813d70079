/*
 * Carousel section of CarouselProduct items; id defaults to its type, "product-carousel", and the
 * header is optional.
 */
package app.home.model2

import app.home.ui.SectionHeader
import model.CarouselProduct

data class ProductCarouselSection(
    override val type: String = "product-carousel",
    override val id: String = type,
    override val header: SectionHeader? = null,
    override val items: List<CarouselProduct> = emptyList(),
) : SectionWithItems<CarouselProduct>
