/*
 * Bundles app-wide dependencies behind one interface: an OkHttp client, a login flag, a locale
 * string, and objects typed as permission manager factory, delegate factory, error mapper,
 * analytics tracker, dispatchers provider and auth state.
 */
package app.address

import app.analytics3.AnalyticsTracker
import app.error.ErrorMapper
import auth.AuthState
import okhttp3.OkHttpClient
import dispatchers.DispatchersProvider
import permission.PermissionManagerFactory

interface AppEnvironment {
    val apiService: OkHttpClient
    val isLoggedIn: Boolean
    val locale: String
    val locationSource: PermissionManagerFactory
    val navigator: DelegateFactory
    val paymentProvider: ErrorMapper
    val preferences: AnalyticsTracker
    val session: DispatchersProvider
    val analytics: AuthState
}
