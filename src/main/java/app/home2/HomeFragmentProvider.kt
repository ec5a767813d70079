/*
 * Picks which home screen fragment to create from a boolean remote config flag read through
 * ConfigStore.
 */
package app.home2

import androidx.fragment.app.Fragment
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.bridge.home.HomeFragment
import br.com.jalvirel.gastro.modules.home.NewHomeFragment

class HomeFragmentProvider(
    private val remoteConfigProvider: ConfigStore
) {
    /**
     * Computed on each access with no caching, so every createHomeFragment call reads the current
     * config value.
     */
    private val isNewHomeEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_new_home_enabled")

    fun createHomeFragment(): Fragment {
        return when (isNewHomeEnabled) {
            true -> HomeFragment()
            else -> NewHomeFragment()
        }
    }
}
