/*
 * Gathers the collaborators a listing feature needs into one interface so they can be supplied
 * together. These include dispatchers, an HTTP client, a login flag, a location loader, error
 * mapping, analytics, config, a launcher and a typed navigator. Each is a read-only property, and
 * how or when they are built is left to implementers.
 */
package br.com.jalvirel.gastro.modules.company.listing

import app.analytics3.AnalyticsTracker
import app.error.ErrorMapper
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import okhttp3.OkHttpClient
import dispatchers.DispatchersProvider
import app.contract.StateLoader
import app.company.listing.LanriFenNavigator
import app.remoteconfig.ConfigStore

interface LanriFenDependencies {
    val dispatchersProvider: DispatchersProvider
    val label: String
    val cartHeader: OkHttpClient
    val isLoggedIn: Boolean
    val userLocationProvider: StateLoader
    val apiHelper: ErrorMapper
    val analytics: AnalyticsTracker
    val configStore: ConfigStore
    val mainFeatureProvider: MainScreenLauncher
    val argsFlow: LanriFenNavigator<LanriFenArg.CompanyIdArg>
}
