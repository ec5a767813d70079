/*
 * Supplies the deep link registry from the Hilt graph. The entry point is looked up from the
 * context on the first read, and the same lookup is reused after that.
 */
package br.com.jalvirel.gastro.modules.deeplink

import android.content.Context
import dagger.hilt.EntryPoints

class DefaultDeeplinkModule(
  context: Context,
  dependencies: DeeplinkDependencies,
) : DeeplinkModule {
  interface DeeplinkEntryPoint {
    val deepLinkManager: DeepLinkRegistry
  }

  private val entryPoint by lazy {
    EntryPoints.get(context, DeeplinkEntryPoint::class.java)
  }

  override val deepLinkManager: DeepLinkRegistry
    get() = entryPoint.deepLinkManager
}
