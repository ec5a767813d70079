/*
 * Starts the company screen, putting the company id, the origin's name and a filters flag into the
 * intent.
 */
package app.company2

import android.content.Context
import android.content.Intent
import app.company.listing.CompanyLaunch
import app.company.listing.CompanyLauncher as CompanyScreenLauncher
import app.company.listing.LaunchOrigin
import br.com.jalvirel.gastro.modules.company.CompanyActivity

class CompanyLauncher : CompanyScreenLauncher {

    override fun launch(context: Context, company: CompanyLaunch, launchOrigin: LaunchOrigin) {
        createIntent(context, company, launchOrigin).apply {
            // Assigning flags replaces any others. A new task is required when the context is not
            // an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    override fun createIntent(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin
    ) = Intent(
        context,
        CompanyActivity::class.java
    ).apply {
        putExtra("EXTRA_COMPANY_ID", company.id)
        putExtra("origin", launchOrigin.name)
        // Home passes through its own hasFilters, Banner and Badge are always true, and every
        // other origin yields false.
        putExtra("HAS_FILTERS", when (launchOrigin) {
            is LaunchOrigin.Home -> launchOrigin.hasFilters
            is LaunchOrigin.Banner -> true
            is LaunchOrigin.Badge -> true
            else -> false
        })
    }
}
