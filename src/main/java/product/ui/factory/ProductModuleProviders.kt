/*
 * Companion factory functions that wire up the product module. Three of them return existing
 * mapper objects without constructing anything, one builds a Retrofit service for the product
 * menu, and one builds a UI mapper from the given context's resources.
 */
package product.ui.factory

import android.content.Context
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase
import br.com.jalvirel.gastro.modules.product.ui.UiProductError
import br.com.jalvirel.gastro.modules.product.ui.UiProduct
import mapper.Mapper
import app.network.ModulesRetrofit
import menu.ProductMenu
import product.model.ProductDto
import product.model.ProductDtoMapper
import product.selection.ProductSelections
import product.selection.ProductUiMapper
import product.selection.SelectedProductMapper
import product.selection.SelectionToCartItemMapper
import productmenu.ProductMenuService

interface ProductModuleProviders {

    companion object ProductModuleFactories {

        fun createProductDetailMapper(): Mapper<ProductDto, FetchProductUseCase.FetchResult.ProductLoaded> = ProductDtoMapper

        /**
         * Maps fetch failures to UI product errors.
         */
        fun createProductItemMapper(): Mapper<FetchProductUseCase.FetchResult.Failure, UiProductError> = SelectedProductMapper

        fun createStoreMapper(): Mapper<ProductSelections, ProductOrder> = SelectionToCartItemMapper

        fun createModulesApi(modulesRetrofit: ModulesRetrofit): ProductMenuService {
            // Retrofit generates a service implementation from the interface on each call, reusing
            // the shared retrofit instance.
            return modulesRetrofit.retrofit.create(ProductMenuService::class.java)
        }

        fun createResourceMapper(context: Context): Mapper<ProductMenu, UiProduct> {
            // Builds a new mapper on each call, holding the resources of whichever context is
            // passed in.
            return ProductUiMapper(context.resources)
        }
    }
}
