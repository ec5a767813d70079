/*
 * Keeps the screen on while the calling composable is in composition. It finds the hosting
 * Activity by unwrapping the context, adds the keep-screen-on flag to that Activity's window, and
 * leaves clearing the flag to KeepScreenOnDisposable.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun KeepScreenOn() {
    val context = LocalContext.current

    // Keyed on Unit, so the flag is set once each time this enters composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        val window = findActivity(context)?.window

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        return@DisposableEffect KeepScreenOnDisposable(window)
    }
}

fun findActivity(context: Context): Activity? {
    return context.unwrapActivity()
}

private fun Context.unwrapActivity(): Activity? {
    var result: Context = this

    // Follows baseContext links and returns null when the chain ends at a context that is not a
    // wrapper; a null window then skips both flag calls.
    while (result is ContextWrapper) {
        if (result is Activity) {
            return result
        }

        result = (result as ContextWrapper).baseContext
    }

    return null
}
