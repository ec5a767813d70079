/*
 * Turns a city slug and a company slug into a launch intent through the tracked launcher.
 */
package app.company.listing

import android.content.Context
import android.content.Intent
import app.company3.CompanyType

/**
 * Builds the intent for the company addressed as `citySlug/companySlug`.
 */
fun TrackedCompanyLauncher.buildCompanyIntent(
    context: Context,
    citySlug: String,
    companySlug: String,
    launchOrigin: LaunchOrigin
): Intent {
    // The id joins the slugs with a slash, so "rio" and "bar" give "rio/bar", and the type is
    // always DmCompanyType. The result cannot be null because TrackedCompanyLauncher narrows
    // createIntent to return Intent.
    return createIntent(
        context = context,
        company = CompanyLaunch(
            id = "$citySlug/$companySlug",
            type = CompanyType.DmCompanyType
        ),
        launchOrigin = launchOrigin
    )
}
