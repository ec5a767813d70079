/*
 * Forwards the raw listing and filter endpoints to another LanriFenApi instance and adds two
 * composed calls on top of them. fetchCompaniesByRadius turns an optional integer range into the
 * string range of fetchCompaniesByRange and maps the remote result into domain AvailableFilters.
 * fetchCompaniesWithFilter converts a Filter into query entries through filtersToService and then
 * picks one of the two listing endpoints. Apart from the injected delegate and the two mappers,
 * the class holds no state, so calls can be made in any order.
 */
package br.com.jalvirel.gastro.modules.company.listing.data.remote

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.Filter.DeliveryMethod.DELIVERY
import app.company.dto.CompaniesResponseDto
import app.company.dto.RemoteAvailableFilters
import app.company.listing.AvailableFilters
import mapper.Mapper
import app.company.remote.LanriFenApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

class CompaniesServiceImpl(
	private val companiesService: LanriFenApi,
	private val filtersToService: Mapper<Filter, Map<String, @JvmSuppressWildcards String>>,
	private val availableFiltersToDomain: Mapper<RemoteAvailableFilters, AvailableFilters>
) : LanriFenApi {

	/**
	 * Returns the remote DTO unmapped; only fetchCompaniesByRadius converts it to the domain type.
	 */
	@GET("companies/filters")
	override suspend fun fetchCompaniesByRange(
		@Query("lat") lat: Float,
		@Query("lng") lng: Float,
		@Query("range") range: String?
	): RemoteAvailableFilters =
		companiesService.fetchCompaniesByRange(
			lat,
			lng,
			range
		)

	/**
	 * A null rangeInKilometers becomes a null range string, while 5 becomes "5". The call goes
	 * through this class's own fetchCompaniesByRange and reaches the delegate from there.
	 */
	override suspend fun fetchCompaniesByRadius(
		lat: Float,
		lng: Float,
		rangeInKilometers: Int?
	): AvailableFilters =
		availableFiltersToDomain.map(
			fetchCompaniesByRange(
				lat,
				lng,
				rangeInKilometers?.toString()
			)
		)

	/**
	 * The two Boolean flags are passed unchanged to the delegate as header arguments, alongside
	 * the filter map built by the caller.
	 */
	@GET("companies")
	override suspend fun fetchCompanies(
		@Query("lat") lat: Float,
		@Query("lng") lng: Float,
		@Query("from") from: Int?,
		@QueryMap filters: Map<String, @JvmSuppressWildcards String>,
		@Header("X-DM-is-coupon-count-enabled") isCouponCountFeatureEnabled: Boolean,
		@Header("X-DM-O-SUPER-ENABLED") isIxmeTiaFeatureEnabled: Boolean
	): CompaniesResponseDto =
		companiesService.fetchCompanies(
			lat = lat,
			lng = lng,
			from = from,
			filters = filters,
			isCouponCountFeatureEnabled = isCouponCountFeatureEnabled,
			isIxmeTiaFeatureEnabled = isIxmeTiaFeatureEnabled
		)

	// Delivery-only filters go to the delivery endpoint, everything else to the general listing.
	override suspend fun fetchCompaniesWithFilter(
		lat: Float,
		lng: Float,
		from: Int,
		filter: Filter,
		isCouponCountFeatureEnabled: Boolean,
		isIxmeTiaFeatureEnabled: Boolean
	): CompaniesResponseDto =
		when (filter.deliveryMethod) {
			// Both branches build the query map from the same filter, so the chosen endpoint is
			// the only difference. The non-null from is passed into the nullable from parameter.
			DELIVERY ->
				fetchDeliveryCompanies(
					lat = lat,
					lng = lng,
					from = from,
					filters = filtersToService.map(filter),
					isCouponCountFeatureEnabled = isCouponCountFeatureEnabled,
					isIxmeTiaFeatureEnabled = isIxmeTiaFeatureEnabled
				)
			else ->
				fetchCompanies(
					lat = lat,
					lng = lng,
					from = from,
					filters = filtersToService.map(filter),
					isCouponCountFeatureEnabled = isCouponCountFeatureEnabled,
					isIxmeTiaFeatureEnabled = isIxmeTiaFeatureEnabled
				)
		}

	/**
	 * Delivery counterpart of fetchCompanies, with the same parameters passed straight through to
	 * the delegate.
	 */
	@GET("companies/delivery")
	override suspend fun fetchDeliveryCompanies(
		@Query("lat") lat: Float,
		@Query("lng") lng: Float,
		@Query("from") from: Int?,
		@QueryMap filters: Map<String, @JvmSuppressWildcards String>,
		@Header("X-DM-is-coupon-count-enabled") isCouponCountFeatureEnabled: Boolean,
		@Header("X-DM-O-SUPER-ENABLED") isIxmeTiaFeatureEnabled: Boolean
	): CompaniesResponseDto =
		companiesService.fetchDeliveryCompanies(
			lat = lat,
			lng = lng,
			from = from,
			filters = filters,
			isCouponCountFeatureEnabled = isCouponCountFeatureEnabled,
			isIxmeTiaFeatureEnabled = isIxmeTiaFeatureEnabled
		)
}
