package ui.dialog

import android.content.Intent
import android.os.Bundle

/** The default lifecycle handling of a [BaseView]: nothing to do beyond what the presenter adds. */
object PresenterHelper {
    /** A presenter attached to its screen starts as a new intent starts it. */
    @JvmStatic fun attach(presenter: BaseView) = presenter.onNewIntent(null)
    @JvmStatic fun onLaunch(presenter: BaseView, intent: Intent?, bundle: Bundle?) {}
    @JvmStatic fun onStart(presenter: BaseView) {}
    @JvmStatic fun onResume(presenter: BaseView) {}
    @JvmStatic fun onPause(presenter: BaseView) {}
    @JvmStatic fun onStop(presenter: BaseView) {}
    @JvmStatic fun onSaveInstanceState(presenter: BaseView, bundle: Bundle?) {}
}
