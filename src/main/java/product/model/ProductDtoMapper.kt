/*
 * Turns a decoded ProductDto into a ProductLoaded fetch result. Each field group goes to a helper
 * in ProductMappers, and the assembled ProductMenu is wrapped in the result.
 */
package product.model

import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase
import mapper.Mapper
import menu.ProductMenu

object ProductDtoMapper : Mapper<ProductDto, FetchProductUseCase.FetchResult.ProductLoaded> {

    /**
     * Nothing is validated here, so the only FetchResult variant this returns is ProductLoaded.
     * Gaps in the DTO are covered by the helpers' defaults.
     */
    override fun map(from: ProductDto): FetchProductUseCase.FetchResult.ProductLoaded {
        val menu = ProductMenu(
            id = from.id,
            name = from.name,
            description = from.description,
            imageUrl = from.imageUrl,
            coverUrl = from.coverUrl,
            type = mapBeverage(from),
            price = mapPrice(from),
            company = mapCompany(from),
            sizes = mapSizes(from),
            groups = mapGroups(from),
            subgroups = mapSubgroups(from),
            items = mapItems(from)
        )

        return FetchProductUseCase.FetchResult.ProductLoaded(product = menu)
    }
}
