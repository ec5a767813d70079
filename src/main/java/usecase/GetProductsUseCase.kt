package usecase

import br.com.jalvirel.gastro.models.Products
import catalog.AdditionalGroup
import io.reactivex.rxjava3.core.Single

/**
 * Loads a product of the legacy product screen and its groups of additionals.
 */
interface GetProductsUseCase {
    fun getProducts(id: Int): Single<Products>

    fun getAdditionals(id: Int): Single<ArrayList<AdditionalGroup>>
}
