/*
 * All eight methods default their @Tag to AUTHORIZATION, so each is sent with the bearer token.
 * Six are GETs on the one coupons path and differ only in which query values they send. The two
 * POSTs add a validation body, and each answers with a single Coupon.
 */
package app.service

import app.coupon5.CouponCountResponse
import app.coupon5.CouponListResponse
import app.coupon5.CouponManualValidation
import app.coupon5.CouponValidation
import br.com.jalvirel.gastro.models.coupon.Coupon
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * The legacy (Gson, RxJava) coupon service behind CouponsUseCaseImpl. Counts and pages read the
 * same coupon list; the count is its total_count.
 */
interface CouponService {

    /**
     * Sends only the point, with no company, page or limit values.
     */
    @GET("coupons")
    fun getCouponCount(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponCountResponse>

    /**
     * Adds the company id to the count query; the id is non-null, so it is always sent.
     */
    @GET("coupons")
    fun getCouponCountByCompany(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("company") companyId: String,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponCountResponse>

    /**
     * Both paging values are non-null, so from and limit are always in the query; size 10 goes as
     * limit=10.
     */
    @GET("coupons")
    fun getCouponsPage(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("from") from: String,
        @Query("limit") size: Int,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponListResponse>

    /**
     * Pages by company with from alone; unlike getCouponsPage, it sends no limit value.
     */
    @GET("coupons")
    fun getCouponsPageByCompany(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("company") companyId: String,
        @Query("from") from: String,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponListResponse>

    /**
     * Every filter is non-null, so all eight query values are sent on each call, in the order the
     * parameters are declared.
     */
    @GET("coupons")
    fun listProductCoupons(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("company") companyId: String,
        @Query("payment_type") paymentType: String,
        @Query("company_type") companyType: String,
        @Query("delivery_method") deliveryMethod: String,
        @Query("from") from: String,
        @Query("limit") size: Int,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponListResponse>

    /** Lists the coupons carrying this code. */
    @GET("coupons")
    fun validateCouponByCode(
        @Query("code") code: String,
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Tag tag: String = AUTHORIZATION
    ): Single<CouponListResponse>

    /** Validates a coupon by id against the order's values. */
    @POST("coupons/validation")
    fun validateCytaRel(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Body validation: CouponValidation,
        @Tag tag: String = AUTHORIZATION
    ): Single<Coupon>

    /** Validates a typed code against the whole cart. */
    @POST("coupons/manual-validation")
    fun validateCouponManual(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Body validation: CouponManualValidation,
        @Tag tag: String = AUTHORIZATION
    ): Single<Coupon>
}
