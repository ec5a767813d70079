/*
 * Retrofit endpoint that fetches a product's menu by numeric id, suspending until the response is
 * parsed into ProductDto; the optional tag is attached to the request.
 */
package productmenu

import retrofit2.http.GET
import retrofit2.http.Tag
import product.model.ProductDto
import retrofit2.http.Path

interface ProductMenuService {
    @GET("products/{id}/menu")
    suspend fun getProductMenu(@Path("id") id: Int, @Tag tag: String? = null): ProductDto
}
