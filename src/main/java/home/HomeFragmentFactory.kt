package home

import androidx.fragment.app.Fragment
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.bridge.home.HomeFragment
import br.com.jalvirel.gastro.modules.home.NewHomeFragment

/**
 * Builds the home tab: the new home when "is_new_home_enabled" is on, else the bridge home.
 */
class HomeFragmentFactory(private val remoteConfigProvider: ConfigStore) {
    fun createHomeFragment(): Fragment =
        if (remoteConfigProvider.toBooleanConfig().getBoolean("is_new_home_enabled")) {
            NewHomeFragment()
        } else {
            HomeFragment()
        }
}
