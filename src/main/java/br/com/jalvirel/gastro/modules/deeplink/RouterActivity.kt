/*
 * Entry activity for incoming links. It passes the intent's uri to the deep link registry. It
 * opens the main screen when there is no uri, or when no handler accepts the uri, and in that case
 * the uri goes along as the intent's data.
 */
package br.com.jalvirel.gastro.modules.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RouterActivity : DeepLinkActivityBase() {
  /**
   * Must be assigned before the coroutine started in onCreate reads it.
   */
  lateinit var deepLinkManager: DeepLinkRegistry

  lateinit var mainScreenLauncher: MainScreenLauncher

  private suspend fun handleDeepLink(uri: Uri?) {
    if (uri == null) {
      openMainScreen(null)
    } else if (!deepLinkManager.handle(this, uri)) {
      openMainScreen(uri)
    }
  }

  private fun openMainScreen(uri: Uri?) {
    val intent = mainScreenLauncher.createIntent(this)
    intent.data = uri
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      handleDeepLink(intent.data)
    }
  }
}
