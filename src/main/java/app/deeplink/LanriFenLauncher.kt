/*
 * Opens the company list for a filter argument. The chosen categories are packed into a
 * FilterNewHome and sent to CompanyListActivity together with the title and an optional origin.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.util.Log
import app.company.listing.LanriFenNavigator
import app.company.listing.LaunchLanriFenArgs
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.companyList.CompanyListActivity

class LanriFenLauncher: LanriFenNavigator<LanriFenArg.Filter> {
    override fun navigate(
        context: Context,
        arg: LaunchLanriFenArgs<LanriFenArg.Filter>,
        ) {
        val filerNewHome = FilterNewHome()
        // Each chosen category becomes a category entry.
        filerNewHome.categories = ArrayList(arg.filter.categories.map { CategoryResponse(null, it) })

        try {
            Intent( context, CompanyListActivity::class.java).apply {
                // Sets the flag that tells the list screen to use the companies endpoint.
                putExtra(CompanyListActivity.useCompaniesEndpointKey, true)
                putExtra(CompanyListActivity.titleKey, arg.title)
                putExtra("FILTERS", filerNewHome)
                arg.launchOrigin?.let {
                    // The origin is passed by its enum name and is left out when absent.
                    putExtra("origin", it.name)
                }
            }.also {
                context.startActivity(it)
            }
        } catch (th: Throwable) {
            Log.w("company-listing", th)
        }
    }
}
