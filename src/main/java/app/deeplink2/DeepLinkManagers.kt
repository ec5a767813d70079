/*
 * Provides the deep link registry as a DefaultDeepLinkManager built from an empty list.
 */
package app.deeplink2

import br.com.jalvirel.gastro.modules.deeplink.DefaultDeepLinkManager
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkRegistry

internal object DeepLinkManagers {

    fun createDeepLinkManager(): DeepLinkRegistry {
        return DefaultDeepLinkManager(emptyList())
    }

}
