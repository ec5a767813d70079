package app.home.mapper2

import model.CarouselProduct
import app.home.model2.ProductCarouselSection
import app.util2.parseColorOrNull
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteProductsCarouselComponent
import carousel.CarouselTagUi
import coupon.icons.CouponIconIds
import app.common.util.removeNullValues
import mapper.Mapper
import home.events.HomeActionableEvent
import app.json.toMap
import androidx.compose.ui.graphics.Color

/**
 * Mapper for the products-carousel backend component.
 *
 * Returns null when no product is available.
 */
object ProductListMapper : Mapper<RemoteProductsCarouselComponent, ProductCarouselSection?> {

    override fun map(from: RemoteProductsCarouselComponent): ProductCarouselSection? {
        // Null product wrappers are skipped. A section is returned only when at least one product
        // remains.
        val data = from.data.mapNotNull { it.value }
        if (data.isEmpty()) return null

        return ProductCarouselSection(
            id = from.id,
            type = from.type,
            // header is optional — null means "no header to render".
            header = from.sectionHeader?.value?.let {
                // The owning component is passed so the header's click event carries its type and
                // id.
                SectionHeaderMapper.map(RemoteSectionHeaderData(it, from))
            },
            items = data.map {
                // A null tag list gives no tags, and a color that fails to parse falls back to
                // `Color.Unspecified`. The original price shows struck through under the name and
                // the restaurant name in the footer.
                CarouselProduct(
                    title = it.name,
                    footer = it.companyName,
                    media = it.imageUrl,
                    tags = it.tags?.mapNotNull { tag -> tag.value }?.map { tag ->
                        CarouselTagUi(
                            name = tag.title,
                            color = tag.tintColor.parseColorOrNull() ?: Color.Unspecified,
                            background = tag.backgroundColor.parseColorOrNull() ?: Color.Unspecified,
                            icon = tag.icon?.let(CouponIconIds::getIconId),
                        )
                    }.orEmpty(),
                    price = it.price,
                    subtitle = it.originalPrice,
                    tracking = HomeActionableEvent(
                        event = "home_product_list_item_clicked",
                        parameters = it.analytics.value
                            ?.toMap()
                            ?.removeNullValues()
                            .orEmpty(),
                    ),
                )
            },
        )
    }
}
