/*
 * Builds the UI model for a listed company. The injected companyToUi mapper maps the company, and
 * StoreListClicked carries the company with its position. filtered comes from the filter, and the
 * owner component becomes a ComponentInfo through toRef.
 */
package app.home.mapper

import app.company3.Company2
import app.company.ui.UiCompany
import home.UiHomeCompany
import home.events.StoreListClicked
import mapper.Mapper

class HomeListedCompanyMapper(private val companyToUi: Mapper<Company2, UiCompany>) :
    Mapper<HomeListedCompany, UiHomeCompany> {
    override fun map(from: HomeListedCompany): UiHomeCompany = UiHomeCompany(
        company = companyToUi.map(from.company),
        analyticsEvent = StoreListClicked(
            company = from.company,
            position = from.position
        ),
        filtered = from.filter.isFiltered,
        ownerComponentInfo = from.ownerComponent?.toRef()
    )
}
