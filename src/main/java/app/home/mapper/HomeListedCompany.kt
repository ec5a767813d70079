/*
 * A company at a list position, with the filter in effect (Filter() by default) and, optionally,
 * the home component that listed it.
 */
package app.home.mapper

import app.company3.Company2
import app.home.model.HomeComponent
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

data class HomeListedCompany(
    val position: Int,
    val company: Company2,
    val filter: LanriFenArg.Filter = LanriFenArg.Filter(),
    val ownerComponent: HomeComponent? = null,
)
