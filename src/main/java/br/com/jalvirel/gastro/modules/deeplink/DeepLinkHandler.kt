/*
 * Handles a deep link uri and returns true when it acted on it.
 */
package br.com.jalvirel.gastro.modules.deeplink

import android.content.Context
import android.net.Uri

interface DeepLinkHandler {

  suspend fun handle(
    context: Context,
    uri: Uri,
  ): Boolean
}
