/*
 * Implements getCompanies by fetching the last companies from CompaniesService and returning them
 * as a Single holding a new ArrayList. fetchLastCompanies fails with NoInternetConnectionException
 * when the injected FeatureToggle's isEnabled() is false, and wrapCompanies turns a null list into
 * a plain Exception.
 */
package br.com.jalvirel.gastro.domain

import app.service.CompaniesService
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.models.company.Company
import common.FeatureToggle
import io.reactivex.Observable
import io.reactivex.Single
import app.account.CompanyRepository

@JvmSuppressWildcards
class GetLastCompaniesUseCaseImpl(private val companiesService: CompaniesService,
                                  private val internetConnectionHelper: FeatureToggle): CompanyRepository {

    /**
     * Fetches the last companies
     *
     * @return type - Returns result stream with a list of company, or an error when there is
     * no internet connection
     */
    override fun getCompanies(): Single<ArrayList<Company?>?>? {
        // The map copies each list into a new ArrayList with nullable elements to match the
        // interface's type. singleOrError fails if the stream ends empty or emits more than one
        // list.
        return fetchLastCompanies()
            .flatMap { companyList ->
                wrapCompanies(companyList)
            }.map<ArrayList<Company?>?> { ArrayList(it) }.singleOrError()
    }

    private fun fetchLastCompanies(): Observable<ArrayList<Company>> {
       return if (internetConnectionHelper.isEnabled()) {
           companiesService.getLastCompanies()
       } else {
           Observable.error(NoInternetConnectionException())
       }
    }

    private fun wrapCompanies(companies: ArrayList<Company>?): Observable<ArrayList<Company>> {
        if (companies != null) {
            return Observable.just(companies)
        }

        return Observable.error(Exception())
    }
}
