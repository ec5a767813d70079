package br.com.jalvirel.gastro.di.modules.company

import android.content.Context
import android.content.Intent
import app.attribution.UtmStorage
import app.company.listing.CompanyLaunch
import app.company.listing.CompanyLauncher
import app.company.listing.LaunchOrigin
import app.company.listing.TrackedCompanyLauncher
import app.company3.CompanyType
import app.company3.CompanyType.IxmetiaCompanyType
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMarketRepository
import kotlinx.coroutines.launch
import scope.ApplicationScopeProvider

/**
 * Opens a company with the launcher registered for the company's type string, or with the
 * default type's launcher when none is registered. IxmeTia companies also fall back to the
 * default launcher while the IxmeTia feature is disabled.
 */
class DmAppCompanyLauncher(
    val launchers: Map<String, CompanyLauncher>,
    private val ixmetiaFeature: IxmeTiaMarketRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val utmStorage: UtmStorage,
) : TrackedCompanyLauncher {

    /**
     * Used when the type has no registered launcher, and for IxmeTia companies while the feature is
     * disabled. Null if the default type has no entry either, and then nothing opens.
     */
    private fun findFallbackLauncher(): CompanyLauncher? =
        launchers[CompanyType.DmCompanyType.toString()]

    override fun createIntent(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
    ): Intent {
        // Resolves by type alone; the IxmeTia feature check is applied only in launch.
        val launcher = launchers[company.type.toString()] ?: findFallbackLauncher()
        return checkNotNull(launcher?.createIntent(context, company, launchOrigin))
    }

    override fun launch(context: Context, company: CompanyLaunch, launchOrigin: LaunchOrigin) {
        val launcher = launchers[company.type.toString()] ?: findFallbackLauncher()

        // isEnabled is checked inside the application-scope coroutine, so the launch happens after
        // this method returns.
        applicationScopeProvider.coroutineScope.launch {
            if (company.type is IxmetiaCompanyType && !ixmetiaFeature.isEnabled()) {
                findFallbackLauncher()?.launch(context, company, launchOrigin)
            } else {
                launcher?.launch(context, company, launchOrigin)
            }
        }
    }

    override fun launchTracked(
        context: Context,
        company: CompanyLaunch,
        launchOrigin: LaunchOrigin,
        utm: UtmStorage.Utm,
    ) {
        // The utm is stored before launch is called.
        utmStorage.setUtm(utm)
        launch(context, company, launchOrigin)
    }
}
