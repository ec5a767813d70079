package app.home.model2

import app.home.ui.SectionHeader
import product.carousel.ProductCarouselItem

data class ProductCarouselSection(
    override val type: String = "product-carousel",
    override val id: String = type,
    override val header: SectionHeader? = null,
    override val items: List<ProductCarouselItem> = emptyList(),
) : SectionWithItems<ProductCarouselItem>
