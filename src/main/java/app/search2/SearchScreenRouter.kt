/*
 * Holds the tracked company launcher and the filter navigator together as one value with
 * data-class equality.
 */
package app.search2

import app.company.listing.LanriFenNavigator
import app.company.listing.TrackedCompanyLauncher
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

data class SearchScreenRouter(
    val companyLauncher: TrackedCompanyLauncher,
    val lanriFenLauncher: LanriFenNavigator<LanriFenArg.Filter>,
)
