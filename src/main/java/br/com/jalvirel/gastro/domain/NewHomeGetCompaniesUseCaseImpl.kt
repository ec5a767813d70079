/*
 * Runs a filtered company search and wraps its outcome in a flow that emits exactly one
 * SearchResult. getCompanies works out whether any filter is active, then calls requestCompanies,
 * which checks a toggle and picks a service call from deliveryForm. validateCompanies then rejects
 * a missing or empty list, and every failure except cancellation is mapped through
 * LegacyHomeErrorMapper into an Error result. The class keeps no mutable state, so each collection
 * of the flow runs a fresh request.
 */
package br.com.jalvirel.gastro.domain

import app.service.CompaniesService
import app.api2.FilteredCompaniesResponse
import dispatchers.DispatchersProvider
import app.company.listing.VisibilityGate
import app.home.model.LegacyHomeErrorMapper
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeError
import common.FeatureToggle
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewHomeGetCompaniesUseCaseImpl(
    private val companiesService: CompaniesService,
    private val internetConnectionHelper: FeatureToggle,
    private val lanriFenGeneralParamsProvider: VisibilityGate,
    private val legacyHomeErrorMessagesProvider: LegacyHomeErrorMapper,
    private val dispatchersProvider: DispatchersProvider,
) : CompanySearchSource {

    /**
     * A null list and an empty list both throw, and getCompanies turns that into EmptyCompanies or
     * DmNotAvailable depending on hasFilters.
     */
    private fun validateCompanies(companies: FilteredCompaniesResponse) {
        if (companies.companies.isNullOrEmpty()) {
            throw EmptyCompaniesException()
        }
    }

    private suspend fun requestCompanies(
        latitude: Float,
        longitude: Float,
        name: String?,
        from: String?,
        sort: String?,
        categories: String?,
        badges: String?,
        range: String?,
        paymentMethods: String?,
        companyType: String?,
        deliveryForm: String?,
    ): FilteredCompaniesResponse = when {
        // When branches are tried in order, so a disabled toggle throws before any service call,
        // whatever deliveryForm holds.
        !internetConnectionHelper.isEnabled() -> {
            throw NoInternetConnectionException()
        }
        // The match is exact and case-sensitive, and this is the only branch that sends
        // catalogFilter = true.
        deliveryForm == "PICKUP" -> {
            companiesService.searchCompanies(
                latitude = latitude,
                longitude = longitude,
                name = name,
                from = from,
                sort = sort,
                categories = categories,
                badges = badges,
                range = range,
                paymentMethodsFilterId = paymentMethods,
                companyType = companyType,
                catalogFilter = true,
                pickupEnabled = getPickupEnabled(),
                deliveryEnabled = getDeliveryEnabled()
            )
        }
        // Only this branch uses searchDeliveryCompanies, and it sends catalogFilter as null.
        deliveryForm == "DELIVERY" -> {
            companiesService.searchDeliveryCompanies(
                latitude = latitude,
                longitude = longitude,
                name = name,
                from = from,
                sort = sort,
                categories = categories,
                badges = badges,
                range = range,
                paymentMethodsFilterId = paymentMethods,
                companyType = companyType,
                catalogFilter = null,
                pickupEnabled = getPickupEnabled(),
                deliveryEnabled = getDeliveryEnabled()
            )
        }
        else -> {
            // Every other value lands here, including null and "ALL", with the same arguments as
            // the PICKUP call except that catalogFilter is null.
            companiesService.searchCompanies(
                latitude = latitude,
                longitude = longitude,
                name = name,
                from = from,
                sort = sort,
                categories = categories,
                badges = badges,
                range = range,
                paymentMethodsFilterId = paymentMethods,
                companyType = companyType,
                catalogFilter = null,
                pickupEnabled = getPickupEnabled(),
                deliveryEnabled = getDeliveryEnabled()
            )
        }
    }

    /**
     * Both flags are read from the gate on each request rather than cached, so changes to the gate
     * apply to the next search.
     */
    private suspend fun getPickupEnabled(): Boolean = lanriFenGeneralParamsProvider.isEnabled()

    private suspend fun getDeliveryEnabled(): Boolean = lanriFenGeneralParamsProvider.isVisible()

    private fun onLocationChanged(latitude: Float, longitude: Float) {
    }

    override suspend fun getCompanies(
        latitude: Float,
        longitude: Float,
        name: String?,
        from: String?,
        sort: String?,
        categories: String?,
        badges: String?,
        range: String?,
        paymentMethods: String?,
        companyType: String?,
        deliveryForm: String?,
    ): Flow<CompanySearchSource.SearchResult> = flow {
        // from, sort, range and companyType do not count here. deliveryForm counts unless it is
        // exactly "ALL": null gives null != "ALL" = true, so hasFilters is true even when every
        // other filter is blank.
        val hasFilters = !paymentMethods.isNullOrBlank() ||
                !categories.isNullOrBlank() ||
                !badges.isNullOrBlank() ||
                !name.isNullOrBlank() ||
                deliveryForm != "ALL"
        // Everything from the request to validation sits inside one try, so a service exception
        // and an empty result reach the same mapping.
        val searchResult: CompanySearchSource.SearchResult = try {
            onLocationChanged(latitude, longitude)
            val result = requestCompanies(
                latitude,
                longitude,
                name,
                from,
                sort,
                categories,
                badges,
                range,
                paymentMethods,
                companyType,
                deliveryForm
            )
            validateCompanies(result)
            CompanySearchSource.SearchResult.Success(result)
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working, because the collector's
            // cancellation must not be turned into an Error emission.
            if (throwable is CancellationException) throw throwable
            // Any other failure becomes a single Error emission. Apart from cancellation, collectors
            // never see an exception from the request or from validation.
                CompanySearchSource.SearchResult.Error(
                    when (throwable) {
                        is NoInternetConnectionException,
                        is IOException->
                            legacyHomeErrorMessagesProvider.mapLegacyHomeError(LegacyHomeError.NotConnected)
                        is EmptyCompaniesException -> if (hasFilters){
                            legacyHomeErrorMessagesProvider.mapLegacyHomeError(LegacyHomeError.EmptyCompanies)
                        } else {
                            // This case is reached only when all four text filters are null or
                            // blank and deliveryForm is exactly "ALL".
                            legacyHomeErrorMessagesProvider.mapLegacyHomeError(LegacyHomeError.DmNotAvailable)
                        }
                        else -> legacyHomeErrorMessagesProvider.mapLegacyHomeError(LegacyHomeError.Unknown)
                    }
                )
        }
        // The flow emits exactly once. flowOn moves the request and the error mapping onto the io
        // dispatcher, while the collector keeps its own context.
        emit(searchResult)
    }.flowOn(dispatchersProvider.io())
}
