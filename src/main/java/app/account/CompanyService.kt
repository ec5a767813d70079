/*
 * Declares lookups keyed by a single company id, each returning its own Single for the company's
 * details, product groups, evaluations or delivery availability, so callers can fetch these
 * independently or zip them together.
 */
package app.account

import br.com.jalvirel.gastro.models.ProductGroup
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM
import io.reactivex.Single

interface CompanyService {
    fun getCompany(companyId: String): Single<CompanyDM>
    fun getProductGroups(companyId: String): Single<List<ProductGroup>>
    fun getEvaluations(companyId: String): Single<List<EvaluationDM>>
    fun getAvailableDelivery(companyId: String): Single<AvailableDelivery>
}
