/*
 * Recognises company-list links and turns their path into a company intent tagged with the
 * deep-link origin.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.company.listing.LaunchOrigin
import app.company.listing.TrackedCompanyLauncher
import app.company.listing.buildCompanyIntent

/**
 * The slug and id are the last two path segments, so /inicio/lista-lojas/pizza/123 gives slug
 * pizza and id 123. The path needs at least two segments.
 */
internal fun TrackedCompanyLauncher.companyListIntent(uri: Uri, context: Context): Intent {
    val pathSize = uri.pathSegments.size
    val slug = uri.pathSegments[pathSize - 2]
    val id = uri.pathSegments[pathSize - 1]
    return buildCompanyIntent(
        context,
        slug,
        id,
        LaunchOrigin.DeepLink
    )
}

// The host must match for both the new-home and the plain company-list path forms.
internal fun Uri.isCompanyListUri(): Boolean {
    // This is a substring match, so any host containing orders.example passes.
    val validHost = host?.contains("orders.example") == true

    val validCompanyNewHome = path?.startsWith("/inicio/lista-lojas") == true
            && pathSegments.size == 4

    val validCompany = pathSegments.firstOrNull() == "lista-lojas"
            && pathSegments.size == 3

    return validHost && (validCompanyNewHome || validCompany)
}
