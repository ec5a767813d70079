/*
 * Declares a company search by position, name and company type, with optional from, sort,
 * category, badge, range and payment-method strings, returning one filtered response.
 */
package app.account

import app.api2.FilteredCompaniesResponse
import io.reactivex.Single

interface CompanySearchService {
    fun searchCompanies(
        latitude: Float,
        longitude: Float,
        name: String,
        from: String?,
        sort: String?,
        categories: String?,
        badges: String?,
        range: String?,
        paymentMethods: String?,
        companyType: String
    ): Single<FilteredCompaniesResponse>
}
