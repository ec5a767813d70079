package app.company.listing

import android.content.Context
import android.content.Intent
import app.attribution.UtmStorage

/**
 * A [CompanyLauncher] that can also launch a company together with UTM data.
 */
interface TrackedCompanyLauncher : CompanyLauncher {
    /**
     * Redeclared without a body, so implementers must supply it and never return null.
     */
    override fun createIntent(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
    ): Intent

    fun launchTracked(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
        utm: UtmStorage.Utm,
    )
}
