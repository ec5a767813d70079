/*
 * Joins order navigation and deep-link handling in one type, which OrderDeepLinkHandler
 * implements.
 */
package order.navigation

import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler

public interface OrderDeepLinkNavigator : OrderNavigator, DeepLinkHandler
