/*
 * Exposes a deep link handler to whoever holds this provider.
 */
package app.home3

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler

interface DeeplinkProvider {
    fun getDeeplink(): DeepLinkHandler
}
