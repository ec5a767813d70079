/*
 * Gathers, as read-only properties, what the home screen reads: coroutine dispatchers, a header
 * string, the login flag, and objects for networking, analytics, loading, error mapping and
 * launching. It holds no logic itself.
 */
package app.home3

import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import okhttp3.OkHttpClient
import app.contract.StateLoader
import app.deeplink.product.ProductLauncher
import dispatchers.DispatchersProvider
import app.error.ErrorMapper
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

interface HomeScreenState {
    val coroutineDispatchers: DispatchersProvider
    val mdosHeaders: String
    val userProfile: OkHttpClient
    val itemSearchNavigator: AnalyticsTracker
    val isLoggedIn: Boolean
    val refreshManager: StateLoader
    val monitoringService: ErrorMapper
    val deepLinkHandler: MainScreenLauncher
    val feedConfigurationService: ProductLauncher
    val storeCacheManager: AbTestSource
}
