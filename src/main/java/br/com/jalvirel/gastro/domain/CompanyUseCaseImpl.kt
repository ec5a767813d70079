/*
 * Offers four company lookups as RxJava Singles: evaluations, product groups, company details and
 * delivery availability. Each public method chains an already-completed Completable into a private
 * fetch helper, then validates the result in flatMap. The helpers read the connection toggle when
 * the public method is called and, if it is off, return NoInternetConnectionException. Company and
 * delivery fetches also read LocationPreferences coordinates at that same moment. Validation turns
 * missing data into errors: NoDataFoundException for evaluations and delivery, plain Exception for
 * the menu and for a company with no name.
 */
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
import io.reactivex.Completable
import io.reactivex.Single
import app.service.CompaniesService

class CompanyUseCaseImpl(
    private val internetConnectionHelper: FeatureToggle,
    private val companyService: CompaniesService,
    private val getTokenUseCase: TokenProvider
) : CompanyService {
    /**
     * An empty list, for example zero reviews, becomes NoDataFoundException. Any non-empty list is
     * passed through unchanged.
     */
    override fun getEvaluations(companyId: String): Single<List<EvaluationDM>> {
        return Completable.complete()
            .andThen(fetchReviews(companyId))
            .flatMap { evaluations ->
                if (evaluations.isEmpty()) Single.error(NoDataFoundException())
                else Single.just(evaluations)
            }
    }

    override fun getProductGroups(companyId: String): Single<List<ProductGroup>> {
        return Completable.complete()
            .andThen(fetchMenu(companyId))
            .flatMap { productGroups -> checkMenuNotEmpty(productGroups) }
    }

    override fun getCompany(companyId: String): Single<CompanyDM> {
        return Completable.complete()
            .andThen(fetchCompany(companyId))
            .flatMap { company -> checkCompanyName(company) }
    }

    /**
     * Only the available field is checked for null. Any non-null value passes, with the rest of
     * the object untouched.
     */
    override fun getAvailableDelivery(companyId: String): Single<AvailableDelivery> {
        return Completable.complete().andThen(fetchAvailableDelivery(companyId))
            .flatMap<AvailableDelivery> { availableDelivery ->
                if (availableDelivery.available != null) Single.just(availableDelivery)
                else Single.error(
                    NoDataFoundException()
                )
            }
    }

    /**
     * orEmpty turns a null name into "", so null and "" both fail with Exception. A name of a
     * single space is not empty and passes.
     */
    private fun checkCompanyName(company: CompanyDM): Single<CompanyDM> {
        return if (company.name.orEmpty().isNotEmpty()) Single.just(company) else Single.error(Exception())
    }

    private fun checkMenuNotEmpty(menu: List<ProductGroup>): Single<List<ProductGroup>> {
        return if (menu.isNotEmpty()) Single.just(menu) else Single.error(Exception())
    }

    /**
     * The coordinates are read when this helper runs, not when the Single is subscribed. A later
     * location update does not reach an already built Single.
     */
    private fun fetchAvailableDelivery(id: String): Single<AvailableDelivery> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getAvailableDelivery(
            id,
            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2
        )
        else Single.error(NoInternetConnectionException())

    /**
     * The coordinates come from the same LocationPreferences fields as fetchAvailableDelivery,
     * read when getCompany is called.
     */
    private fun fetchCompany(id: String): Single<CompanyDM> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getCompany(
            id,

            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2
        )
        else Single.error(NoInternetConnectionException())

    /**
     * Unlike the two fetches above, reviews and the menu are requested by id alone, with no
     * coordinates.
     */
    private fun fetchReviews(id: String): Single<List<EvaluationDM>> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getEvaluations(id)
        else Single.error(NoInternetConnectionException())

    private fun fetchMenu(id: String): Single<List<ProductGroup>> =
        if (this.internetConnectionHelper.isEnabled()) this.companyService.getProductGroups(id)
        else Single.error(NoInternetConnectionException())
}
