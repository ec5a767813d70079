/*
 * Declares the Retrofit GET for coupons near a position; Retrofit leaves null query values out of
 * the URL and attaches the tag string to the request.
 */
package app.coupons.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import coupon.remote.RemoteCouponsResponse

public interface CouponsApi {
    @GET("coupons")
    public suspend fun fetchCoupons(
        @Tag tag: String = "Authorization",
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: String?,
        @Query("limit") limit: String?,
        @Query("range") range: String?,
        @Query("company") company: String?
    ): RemoteCouponsResponse
}
