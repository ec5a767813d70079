/*
 * Base presenter that sends each screen lifecycle event to PresenterHelper with itself as the
 * argument and shows errors through a DialogView. Only NoInternetConnectionException gets a
 * response, the no-internet dialog; every other error is ignored unless a subclass overrides
 * handleError.
 */
package ui.dialog

import android.content.Intent
import android.os.Bundle
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException

abstract class BasePresenter(private val dialogView: DialogView) : BaseView {

    /**
     * Intentionally empty; subclasses override it to react to a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
    }

    open fun handleError(error: Throwable) {
        when (error) {
            is NoInternetConnectionException -> {
                dialogView.showNoInternetDialog()
            }
        }
    }

    override fun onPause() {
        PresenterHelper.onPause(this)
    }

    override fun onResume() {
        PresenterHelper.onResume(this)
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        PresenterHelper.onSaveInstanceState(this, bundle)
    }

    override fun onStart() {
        PresenterHelper.onStart(this)
    }

    override fun onStop() {
        PresenterHelper.onStop(this)
    }

    override fun onLaunch(intent: Intent?, bundle: Bundle?) {
        PresenterHelper.onLaunch(this, intent, bundle)
    }
}
