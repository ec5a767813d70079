/*
 * Renders composable content inside a ComposeView hosted through AndroidView, at a fixed size
 * (720x1280 dp by default) within a column that scrolls both ways, so it keeps that size even when
 * larger than the screen. Once the hosted view is attached to a window, it is handed to
 * ScreenshotBoxState. That state's capture() draws the view to a bitmap, and saveScreenshot writes
 * it as a PNG and returns a FileProvider Uri, or null on failure. rememberScreenshotBoxState keeps
 * one state object across recompositions.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

private val defaultSize = DpSize(720.dp, 1280.dp)

@Composable
fun ScreenShotBox(
  screenshotBoxState: ScreenshotBoxState,
  size: DpSize = defaultSize,
  backgroundColor: Color = Color.White,
  content: @Composable () -> Unit = {}
) {
  // An unspecified size plus both scrolls lets the fixed-size box exceed the viewport instead of
  // being shrunk to fit it.
  Column(
    modifier = Modifier.size(DpSize.Unspecified)
      .verticalScroll(rememberScrollState())
      .horizontalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Box(
      modifier = Modifier.size(size),
      contentAlignment = Alignment.Center,
    ) {
      // Wrapping the content in its own ComposeView gives the state a real View that drawToBitmap
      // can render.
      AndroidView(
        factory = { context ->
          ComposeView(context).apply {
            setContent {
              Box(
                Modifier.background(backgroundColor).fillMaxSize(),
                contentAlignment = Alignment.Center
              ) {
                content()
              }
            }
          }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
          // The view can only be captured once it is attached to a window.
          if (view.isAttachedToWindow) {
            screenshotBoxState.setAttachedView(view)
          } else {
            // The listener removes itself on first attach, so the view is registered once, and
            // detach does nothing, so the state keeps the last view.
            view.addOnAttachStateChangeListener(
              object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {
                  view.removeOnAttachStateChangeListener(this)
                  screenshotBoxState.setAttachedView(p0)
                }

                override fun onViewDetachedFromWindow(p0: View) {
                }
              }
            )
          }
        }
      )
    }
  }
}

@Composable
fun rememberScreenshotBoxState(
  onScreenshot: (Uri?) -> Unit = {},
): ScreenshotBoxState {
  // remember has no keys, so only the first onScreenshot lambda is kept and later ones are
  // ignored.
  return remember {
    ScreenshotBoxState(
      onScreenshotCreated = onScreenshot,
    )
  }
}

fun saveScreenshot(context: Context, screenshot: Bitmap): Uri? {
  return saveBitmap(context, screenshot)
}

private fun saveBitmap(context: Context, bitmap: Bitmap): Uri? {
  return try {
    val imageFolder = File(context.filesDir, "images")
    // The name is fixed, so each capture overwrites the previous file.
    val imageName = "screenshot.png"
    val imageFile = File(imageFolder, imageName)
    imageFolder.mkdirs()
    imageFile.createNewFile()
    val os = FileOutputStream(imageFile)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
    os.close()
    // The bitmap is recycled here, so callers must not use it afterwards.
    bitmap.recycle()

    try {
      // The authority must match a provider declared as packageName + ".provider", and the file
      // must lie in its configured paths, or this throws and yields null.
      FileProvider.getUriForFile(
        context.applicationContext,
        context.packageName + ".provider",
        imageFile,
      )
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      null
    }
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}
