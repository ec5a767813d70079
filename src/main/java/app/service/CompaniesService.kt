/*
 * Every method is a Retrofit GET on a path under the base URL, and its annotations place each
 * argument as a query value, a path segment or a header. The two search calls are suspend
 * functions that return the parsed body directly. The rest return RxJava Single or Observable
 * types, so their request is made when they are subscribed. Only getLastCompanies carries the
 * Authorization tag, so it alone has the bearer token added by RetrofitHelper's interceptor.
 */
package app.service

import app.api2.BannersResponse
import app.api2.CompaniesResponse
import app.api2.FilteredCompaniesResponse
import br.com.jalvirel.gastro.models.ProductGroup
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.Company
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/** The legacy (Gson) company service behind the home, campaign and last-orders use cases. */
interface CompaniesService {

    @GET("companies")
    suspend fun searchCompanies(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("name") name: String?,
        @Query("from") from: String?,
        @Query("sort") sort: String?,
        @Query("categories") categories: String?,
        @Query("badges") badges: String?,
        @Query("range") range: String?,
        @Query("payment_methods") paymentMethodsFilterId: String?,
        @Query("type") companyType: String?,
        @Query("pickup") catalogFilter: Boolean?,
        @Header("X-DM-is-coupon-count-enabled") pickupEnabled: Boolean,
        @Header("X-DM-O-SUPER-ENABLED") deliveryEnabled: Boolean
    ): FilteredCompaniesResponse

    /**
     * Takes exactly the same arguments as searchCompanies and differs only in the
     * companies/delivery path, so a filter added to one must also be added to the other to keep
     * them alike.
     */
    @GET("companies/delivery")
    suspend fun searchDeliveryCompanies(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("name") name: String?,
        @Query("from") from: String?,
        @Query("sort") sort: String?,
        @Query("categories") categories: String?,
        @Query("badges") badges: String?,
        @Query("range") range: String?,
        @Query("payment_methods") paymentMethodsFilterId: String?,
        @Query("type") companyType: String?,
        @Query("pickup") catalogFilter: Boolean?,
        @Header("X-DM-is-coupon-count-enabled") pickupEnabled: Boolean,
        @Header("X-DM-O-SUPER-ENABLED") deliveryEnabled: Boolean
    ): FilteredCompaniesResponse

    /**
     * companyType is non-null, so it is always sent, while a null range is dropped. Floats are
     * written with toString, so -23.5 goes as lng=-23.5.
     */
    @GET("home/badges")
    fun getHomeBadge(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("range") range: String?,
        @Query("type") companyType: String
    ): Observable<BannersResponse>

    /**
     * size is sent as the limit value and from as the paging start. The two Boolean headers use
     * the same names as in the search calls.
     */
    @GET("campaigns/companies")
    fun getCampaignCompanies(
        @Query("name") name: String?,
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("from") from: String?,
        @Query("limit") size: String?,
        @Header("X-DM-is-coupon-count-enabled") isEnable: Boolean,
        @Header("X-DM-O-SUPER-ENABLED") showAll: Boolean
    ): Single<CompaniesResponse>

    /** One company as the company screen shows it, with its distance from the given point. */
    @GET("companies/{id}")
    fun getCompany(@Path("id") id: String, @Query("lat") latitude: Float, @Query("lng") longitude: Float): Single<CompanyDM>

    /**
     * The id is placed into the path encoded, so id 42 requests companies/42/menu.
     */
    @GET("companies/{id}/menu")
    fun getProductGroups(@Path("id") id: String): Single<List<ProductGroup>>

    /**
     * Uses the same id path as the menu, and the body is read as a plain list of evaluations.
     */
    @GET("companies/{id}/evaluations")
    fun getEvaluations(@Path("id") id: String): Single<List<EvaluationDM>>

    /** Whether the company delivers to the given point, and at what fee and time. */
    @GET("companies/{id}/delivery")
    fun getAvailableDelivery(@Path("id") id: String, @Query("lat") latitude: Float, @Query("lng") longitude: Float): Single<AvailableDelivery>

    /** The companies the signed-in user last ordered from. */
    @GET("users/me/companies/last")
    fun getLastCompanies(@Tag tag: String = AUTHORIZATION): Observable<ArrayList<Company>>
}
