package productmenu

import ci.f_2
import ci.x_2
import product.model.ProductDto
import retrofit2.http.Path

interface ProductMenuService {
    /**
     * The id argument fills the {id} segment of the path.
     */
    @f_2("products/{id}/menu")
    suspend fun getProductMenu(@Path("id") id: Int, @x_2 tag: String): ProductDto
}
