/*
 * Tries deep link handlers in order, starting with the constructor's handlers and then those
 * registered later, in the order they were added. The first handler that returns true ends the
 * search.
 */
package br.com.jalvirel.gastro.modules.deeplink

import android.content.Context
import android.net.Uri

class DefaultDeepLinkManager(initialHandlers: List<DeepLinkHandler>) : DeepLinkRegistry {

  private val handlers = initialHandlers.toMutableList()

  fun getHandlers(): List<DeepLinkHandler> = handlers

  override fun registerHandler(deepLinkHandler: DeepLinkHandler) {
    handlers.add(deepLinkHandler)
  }

  // Stops at the first handler that accepts the uri
  override suspend fun handle(
    context: Context,
    uri: Uri,
  ): Boolean {
    getHandlers().forEach {
      if (it.handle(context, uri)) {
        return true
      }
    }
    // Also reached when there are no handlers at all.
    return false
  }
}
