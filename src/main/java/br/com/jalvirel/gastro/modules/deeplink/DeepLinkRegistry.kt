/*
 * A deep link handler that can also take more handlers at runtime.
 */
package br.com.jalvirel.gastro.modules.deeplink

interface DeepLinkRegistry : DeepLinkHandler {

  fun registerHandler(deepLinkHandler: DeepLinkHandler)
}
