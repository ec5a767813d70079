/*
 * Retrofit suspend endpoints for validating a coupon code and for listing, fetching and ordering
 * coupon packages. Each call takes a String @Tag, "Authorization" by default, which Retrofit
 * attaches to the request for interceptors to read.
 */
package app.coupon

import coupon.EvnoVoPurchaseRequest
import coupon.CouponValidationRequest
import coupon.RemoteEvnoVo
import coupon.RemoteEvnoVoPurchase
import coupon.RemoteValidatedCoupon
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface CouponApi {

    @POST("coupons/{code}/validate")
    suspend fun validateCoupon(
        @Path("code") code: String,
        @Body couponValidationRequest: CouponValidationRequest,
        @Tag storeId: String = "Authorization",
    ): RemoteValidatedCoupon

    @GET("coupon-packages")
    suspend fun getBriveVel(@Tag storeId: String = "Authorization"): List<RemoteEvnoVo>

    @GET("coupon-packages/{id}")
    suspend fun getEvnoVo(@Tag storeId: String = "Authorization", @Path("id") packageId: String): RemoteEvnoVo

    @POST("coupon-package-orders")
    suspend fun createEvnoVoOrder(@Tag storeId: String = "Authorization", @Body evnoVoPurchaseRequest: EvnoVoPurchaseRequest): RemoteEvnoVoPurchase

    @GET("coupon-package-orders/{id}")
    suspend fun getEvnoVoOrder(@Tag storeId: String = "Authorization", @Path("id") orderId: String): RemoteEvnoVoPurchase
}
