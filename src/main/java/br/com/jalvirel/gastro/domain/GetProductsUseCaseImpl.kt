package br.com.jalvirel.gastro.domain

import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import service.ProductsService
import usecase.GetProductsUseCase
import product.Additional
import product.Product
import connection.InternetConnectionHelper
import st.a_2
import st.p_2

class GetProductsUseCaseImpl(

    private val productsService: ProductsService,
    private val internetConnectionHelper: InternetConnectionHelper
) : GetProductsUseCase {

    override fun getProducts(id: Int): p_2<Product> {

        // fetchProducts(id) is evaluated as an argument before this chain is built, so the
        // connection check runs when getProducts is called.
        return createCompletable(id)
            .c(fetchProducts(id))
            .w { checkProducts(it) }
    }

    override fun getAdditionals(id: Int): p_2<ArrayList<Additional>> {

        return createCompletable(id)
            .c(fetchAdditionals(id))
            .w { checkAdditionals(it) }
    }

    /**
     * A null product gives a plain Exception, so callers can't tell it from other failures by
     * type.
     */
    private fun checkProducts(products: Product?): p_2<Product> {

        if (products != null) {
            return p_2.F(products)
        }

        return p_2.t(Exception())
    }

    /**
     * An empty list counts as a failure here, unlike orders, where an empty page is a normal
     * result.
     */
    private fun checkAdditionals(list: ArrayList<Additional>): p_2<ArrayList<Additional>> {

        if (list.isNotEmpty()) {
            return p_2.F(list)
        }

        return p_2.t(Exception())
    }

    /**
     * When offline, the service is never called and NoInternetConnectionException is returned.
     */
    private fun fetchProducts(id: Int): p_2<Product> {

        if (internetConnectionHelper.isConnected()) {

            return productsService.getProducts(id)
        } else {

            return p_2.t(NoInternetConnectionException())
        }
    }

    private fun fetchAdditionals(id: Int): p_2<ArrayList<Additional>> {

        if (internetConnectionHelper.isConnected()) {

            return productsService.getAdditionals(id)
        } else {

            return p_2.t(NoInternetConnectionException())
        }
    }

    // Already completed source that the requests are chained onto
    private fun createCompletable(id: Int): a_2 = a_2.d()
}
