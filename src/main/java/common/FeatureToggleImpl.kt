package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The internet connection helper: on while the active network reaches the internet. */
class FeatureToggleImpl(private val context: Context) : FeatureToggle {
    override fun isEnabled(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
