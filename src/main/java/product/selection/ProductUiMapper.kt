/*
 * Converts a ProductMenu into a UiProduct. It copies the plain fields and passes company, price
 * label, sizes and add-on groups to the ProductMappings extensions. Resources are held only to
 * resolve the price_from string.
 */
package product.selection

import android.content.res.Resources
import mapper.Mapper
import br.com.jalvirel.gastro.modules.product.ui.UiProduct
import menu.ProductMenu

internal class ProductUiMapper(
    private val resources: Resources,
) : Mapper<ProductMenu, UiProduct> {

    override fun map(from: ProductMenu): UiProduct {
        return UiProduct(
            id = from.id,
            name = from.name,
            description = from.description,
            imageUrl = from.imageUrl,
            coverUrl = from.coverUrl,
            type = from.type,
            company = from.productInfo(),
            price = from.priceLabel(resources),
            sizes = from.sizeOptions(),
            groups = from.additionalSections(),
        )
    }

}
