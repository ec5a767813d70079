/*
 * Holds the view registered by ScreenShotBox and, on capture, saves it as an image and passes the
 * Uri, or null, to the callback.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap

data class ScreenshotBoxState(
  private val onScreenshotCreated: (Uri?) -> Unit = {},
) {
  private var attachedView: View? = null

  fun capture() {
    // Does nothing until a view has been set.
    attachedView?.let { view ->
      val context = view.context
      onScreenshotCreated(saveScreenshot(context, view.drawToBitmap()))
    }
  }

  fun setAttachedView(view: View) {
    attachedView = view
  }
}
