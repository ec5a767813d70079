/*
 * Merges a newly loaded page of companies into the home list section. Page 0 starts a fresh list.
 * Later pages append to the companies already in state and number the new items after them.
 */
package app.home.ui

import app.company.listing.CompanyLoader.CompanyLoadResult.CompaniesLoaded
import app.home.mapper.HomeListedCompany
import app.home.model2.CompaniesListSection
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.UiHomeCompany

internal fun mapCompanies(
        state: HomeState,
        page: Int,
        companyToUi: Mapper<HomeListedCompany, UiHomeCompany>,
        resultList: CompaniesLoaded
): CompaniesListSection =
        mapCompaniesLoaded(state, page, companyToUi, resultList)

private fun mapCompaniesLoaded(
        state: HomeState,
        page: Int,
        companyToUi: Mapper<HomeListedCompany, UiHomeCompany>,
        result: CompaniesLoaded
): CompaniesListSection {
    // For example, page 2 with 20 companies in state and 20 newly loaded out of a total of 50
    // gives positions 20 to 39 and a 40-item list.
    val quantity = if (page == 0) 0 else state.companiesListSection.companies.size
    val uiSublist =
            if (quantity == 0) listOf() else state.companiesListSection.companies

    val newCompanies =
            result.companies.mapIndexed { index: Int, company ->
                val listedCompany = HomeListedCompany(
                        position = index + quantity,
                        company = company)
                companyToUi.map(listedCompany)
            }
    // aqui faz a concatenacao do que ja se tem de lista + nova pagina
    val companies = uiSublist + newCompanies

    // In that example, canLoadMore is true because 40 < 50. Once the merged count reaches the
    // total, it turns false.
    val hasMoreItems = (quantity + newCompanies.size) < result.total
    return CompaniesListSection(companies, isLoadingMore = false, canLoadMore = hasMoreItems)
}
