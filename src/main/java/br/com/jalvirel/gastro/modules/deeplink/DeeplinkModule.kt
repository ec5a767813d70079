/*
 * Gives access to the deep link registry through one property.
 */
package br.com.jalvirel.gastro.modules.deeplink

interface DeeplinkModule {
  val deepLinkManager: DeepLinkRegistry
}
