/*
 * Clears the keep-screen-on flag when the Compose effect is disposed; with a null window, dispose
 * does nothing.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.utils

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
