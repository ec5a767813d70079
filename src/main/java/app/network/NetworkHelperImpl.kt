/*
 * Answers NetworkHelper.isConnected by asking the system ConnectivityManager for the active
 * network's capabilities on every read.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Asks the system's ConnectivityManager whether the active network reaches the internet. */
class NetworkHelperImpl(private val context: Context) : NetworkHelper {
    override val isConnected: Boolean
        get() {
            // A missing service or missing capabilities give false instead of throwing, and the
            // internet capability alone does not prove that a request will succeed.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
