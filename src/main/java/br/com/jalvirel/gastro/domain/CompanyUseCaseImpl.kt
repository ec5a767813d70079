package br.com.jalvirel.gastro.domain

import app.account.CompanyService
import app.account.TokenProvider
import app.auth.support.LocationPreferences
import br.com.jalvirel.gastro.domain.exception.NoDataFoundException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.models.ProductGroup
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM
import common.FeatureToggle
import mg.a_2
import mg.p_2
import services.CompaniesService

/**
 * Every fetch first checks internetConnectionHelper.isEnabled(). When it is false, the fetch
 * yields NoInternetConnectionException and companyService is never called.
 */
class CompanyUseCaseImpl(
    private val internetConnectionHelper: FeatureToggle,
    private val companyService: CompaniesService,
    private val getTokenUseCase: TokenProvider
) : CompanyService {
    /**
     * An empty review list becomes NoDataFoundException. An empty menu or a nameless company gives
     * a plain Exception instead.
     */
    override fun getCompanyReviews(companyId: String): p_2<List<EvaluationDM>> {
        return a_2.d()
            .c(fetchReviews(companyId))
            .w { evaluations ->
                if (evaluations.isEmpty()) p_2.t(NoDataFoundException())
                else p_2.F(evaluations)
            }
    }

    override fun getMenu(companyId: String): p_2<List<ProductGroup>> {
        return a_2.d()
            .c(fetchMenu(companyId))
            .w { productGroups -> checkMenuNotEmpty(productGroups) }
    }

    override fun getCompany(companyId: String): p_2<CompanyDM> {
        return a_2.d()
            .c(fetchCompany(companyId))
            .w { company -> checkCompanyName(company) }
    }

    /**
     * Only a null available field is rejected. Any non-null value is passed on as is.
     */
    override fun companyCanDelivery(companyId: String): p_2<AvailableDelivery> {
        return a_2.d().c(fetchAvailableDelivery(companyId))
            .w<AvailableDelivery> { availableDelivery ->
                if (availableDelivery.available != null) p_2.F(availableDelivery)
                else p_2.t(
                    NoDataFoundException()
                )
            }
    }

    /**
     * orEmpty() makes a null name count as empty, so both are rejected. A name of only spaces
     * still passes.
     */
    private fun checkCompanyName(company: CompanyDM): p_2<CompanyDM> {
        return if (company.name.orEmpty().isNotEmpty()) p_2.F(company) else p_2.t(Exception())
    }

    private fun checkMenuNotEmpty(menu: List<ProductGroup>): p_2<List<ProductGroup>> {
        return if (menu.isNotEmpty()) p_2.F(menu) else p_2.t(Exception())
    }

    /**
     * Coordinates are read from LocationPreferences when this is called, not passed in. The answer
     * depends on the location stored at that moment.
     */
    private fun fetchAvailableDelivery(id: String): p_2<AvailableDelivery> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getAvailableDelivery(
            id,
            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2
        )
        else p_2.t(NoInternetConnectionException())

    /**
     * Uses the same stored coordinates as fetchAvailableDelivery.
     */
    private fun fetchCompany(id: String): p_2<CompanyDM> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getCompany(
            id,

            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2
        )
        else p_2.t(NoInternetConnectionException())

    private fun fetchReviews(id: String): p_2<List<EvaluationDM>> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getEvaluations(id)
        else p_2.t(NoInternetConnectionException())

    private fun fetchMenu(id: String): p_2<List<ProductGroup>> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getProductGroups(id)
        else p_2.t(NoInternetConnectionException())
}
