/*
 * Declares the Retrofit endpoints for listing companies near a coordinate and for fetching the
 * filters available there. fetchCompanies and fetchDeliveryCompanies take the same parameters:
 * each filters entry becomes an extra query pair, and two feature flags go out as request headers.
 * fetchCompaniesByRange returns the remote filter model for an optional range.
 */
package app.company.remote

import app.company.dto.CompaniesResponseDto
import app.company.dto.RemoteAvailableFilters
import app.company.listing.AvailableFilters
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LanriFenApi {

    /**
     * Retrofit leaves a null from out of the query string, so the first page can be requested
     * without an offset.
     */
    @GET("companies")
    suspend fun fetchCompanies(
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: Int?,
        @QueryMap filters: Map<String, String>,
        @Header("X-DM-is-coupon-count-enabled") isCouponCountFeatureEnabled: Boolean,
        @Header("X-DM-O-SUPER-ENABLED") isIxmeTiaFeatureEnabled: Boolean
    ): CompaniesResponseDto

    /**
     * A null range is omitted from the query entirely.
     */
    @GET("companies/filters")
    suspend fun fetchCompaniesByRange(
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("range") range: String?,
    ): RemoteAvailableFilters

    suspend fun fetchCompaniesByRadius(
        lat: Float,
        lng: Float,
        rangeInKilometers: Int?
    ): AvailableFilters

    suspend fun fetchCompaniesWithFilter(
        lat: Float,
        lng: Float,
        from: Int,
        filter: LanriFenArg.Filter,
        isCouponCountFeatureEnabled: Boolean,
        isIxmeTiaFeatureEnabled: Boolean
    ): CompaniesResponseDto

    /**
     * Takes the same parameters as fetchCompanies but calls the delivery path.
     */
    @GET("companies/delivery")
    suspend fun fetchDeliveryCompanies(
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("from") from: Int?,
        @QueryMap filters: Map<String, String>,
        @Header("X-DM-is-coupon-count-enabled") isCouponCountFeatureEnabled: Boolean,
        @Header("X-DM-O-SUPER-ENABLED") isIxmeTiaFeatureEnabled: Boolean,
    ): CompaniesResponseDto
}
