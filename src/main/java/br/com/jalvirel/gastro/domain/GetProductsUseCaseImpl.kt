/*
 * Loads a product or its list of additionals by id through ProductsService, checking the
 * connection first and validating the result afterwards. Each public method starts from an already
 * completed Completable and moves on to a fetch step. The fetch step fails with
 * NoInternetConnectionException when offline. A check step then turns a null product or an empty
 * list into a generic Exception.
 */
package br.com.jalvirel.gastro.domain

import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import service.ProductsService
import usecase.GetProductsUseCase
import product.Additional
import product.Product
import connection.InternetConnectionHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class GetProductsUseCaseImpl(

    private val productsService: ProductsService,
    private val internetConnectionHelper: InternetConnectionHelper
) : GetProductsUseCase {

    override fun getProducts(id: Int): Single<Product> {

        // fetchProducts(id) is evaluated here, while the chain is built, so the connection check
        // runs when getProducts is called rather than when the Single is subscribed.
        return createCompletable(id)
            .andThen(fetchProducts(id))
            .flatMap { checkProducts(it) }
    }

    override fun getAdditionals(id: Int): Single<ArrayList<Additional>> {

        return createCompletable(id)
            .andThen(fetchAdditionals(id))
            .flatMap { checkAdditionals(it) }
    }

    private fun checkProducts(products: Product?): Single<Product> {

        if (products != null) {
            return Single.just(products)
        }

        return Single.error(Exception())
    }

    private fun checkAdditionals(list: ArrayList<Additional>): Single<ArrayList<Additional>> {

        // An empty list counts as a failure, so subscribers never receive an empty result.
        if (list.isNotEmpty()) {
            return Single.just(list)
        }

        return Single.error(Exception())
    }

    private fun fetchProducts(id: Int): Single<Product> {

        if (internetConnectionHelper.isConnected()) {

            return productsService.getProducts(id)
        } else {

            return Single.error(NoInternetConnectionException())
        }
    }

    private fun fetchAdditionals(id: Int): Single<ArrayList<Additional>> {

        if (internetConnectionHelper.isConnected()) {

            return productsService.getAdditionals(id)
        } else {

            return Single.error(NoInternetConnectionException())
        }
    }

    // Already completed source that the requests are chained onto
    private fun createCompletable(id: Int): Completable = Completable.complete()
}
