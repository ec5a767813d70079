/*
 * Declares an asynchronous fetch of companies in which both the list and its entries may be null.
 */
package app.account

import br.com.jalvirel.gastro.models.company.Company
import io.reactivex.Single

interface CompanyRepository {
    fun getCompanies(): Single<ArrayList<Company?>?>?
}
