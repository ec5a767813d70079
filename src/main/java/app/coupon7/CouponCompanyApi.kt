/*
 * Retrofit declaration that fetches the companies linked to a coupon around a latitude and
 * longitude.
 */
package app.coupon7

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import company.remote.RemoteCompaniesForCouponResponse

interface CouponCompanyApi {
    /**
     * Retrofit leaves out any query passed as null, so from, limit and range are sent only when
     * set. The tag is attached to the underlying request.
     */
    @GET("coupons/{coupon_id}/companies")
    suspend fun fetchCompanies(
        @Tag tag: String? = null,
        @Path("coupon_id") id: String,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: String?,
        @Query("limit") limit: String?,
        @Query("range") range: String?,
    ): RemoteCompaniesForCouponResponse
}
