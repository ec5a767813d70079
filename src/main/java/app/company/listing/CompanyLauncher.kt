/*
 * Contract for opening a company screen from a given launch origin.
 */
package app.company.listing

import android.content.Context
import android.content.Intent

interface CompanyLauncher {
    fun createIntent(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
    ): Intent? {
        // The default gives no intent, so implementers that only launch directly need not build
        // one.
        return null
    }

    fun launch(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
    )
}
