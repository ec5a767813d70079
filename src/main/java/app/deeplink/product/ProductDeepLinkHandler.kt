/*
 * Marker type that narrows the general deep link handler to product links.
 */
package app.deeplink.product

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler

interface ProductDeepLinkHandler : DeepLinkHandler
