package ui.dialog

import android.content.Intent
import android.os.Bundle

/** A presenter that follows its screen's lifecycle; each callback does nothing unless overridden. */
interface BaseView {
    fun onLaunch(intent: Intent?, bundle: Bundle?) {}
    fun onNewIntent(intent: Intent?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onSaveInstanceState(bundle: Bundle?) {}
    fun onDestroy() {}
}
