/*
 * Gives fragments a DialogView whose messages, dialogs and loading indicators are carried out by
 * the hosting BaseActivity. Each call first locates that activity by unwrapping the fragment's
 * context. If no BaseActivity is found, for example before attach or under another host, the
 * request is silently skipped. The exceptions are the icon alert, which resolves its strings here
 * before passing them to SnackbarHelper, and the no-internet dialog, which the fragment builds and
 * keeps itself.
 */
package ui.dialog

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.auth.support.SnackbarHelper
import app.ui.dialog.ErrorDialog
import br.com.jalvirel.gastro.modules.base.BaseActivity
import br.com.jalvirel.gastro.modules.base.BaseViewModel

abstract class BaseDialogFragment : Fragment(), DialogView {

    /**
     * Created on the first showNoInternetDialog call that finds a BaseActivity, then reused for
     * later calls.
     */
    private var progressHelper: ErrorDialog? = null

    override fun showMessage(message: String?) {
        findBaseActivity()?.run {
            showMessage(message)
        }
    }

    override fun showMessageResId(message: Int) {
        findBaseActivity()?.run {
            showMessageResId(message)
        }
    }

    override fun showLoadingDialog(message: String?, cancelable: Boolean) {
        findBaseActivity()?.run {
            showLoadingDialog(message, cancelable)
        }
    }

    // Walks the chain of context wrappers to find the hosting BaseActivity.
    fun findBaseActivity(): BaseActivity? {
        var context = context
        // Ends with null when the context is null, as before attach, or when unwrapping reaches a
        // context that is not a ContextWrapper.
        while (context is ContextWrapper) {
            if (context is BaseActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    override fun showConfirmDialog(message: Int?, title: Int?, callback: ((id: Int?) -> Unit)?, cancelable: Boolean) {
        findBaseActivity()?.run {
            showConfirmDialog(message, title, callback, cancelable)
        }
    }

    fun attachViewModel(baseViewModel: BaseViewModel) {
        // Only the direct activity is checked here, not the unwrapped context chain that
        // findBaseActivity walks.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setViewModel(baseViewModel)
        }
    }

    override fun hostContextOrNull(): Context? {
        return findBaseActivity()
    }

    override fun showAlertWithIcon(title: Int?, text: Int?, icon: Int, color: Int, callBack: () -> Unit) {
        findBaseActivity()?.apply {
            // Null title or text ids stay null; others are resolved through the fragment's own
            // getString.
            SnackbarHelper.show(
                title?.let { this@BaseDialogFragment.getString(it) },
                text?.let { this@BaseDialogFragment.getString(it) },
                icon,
                10000L,
                color,
                this,
                callBack
            )
        }
    }

    override fun showTextDialog(
        message: String?,
        title: String?,
        positiveButtonText: Int?,
        negativeButtonText: Int?,
        callback: ((id: Int?) -> Unit)?,
        cancelable: Boolean
    ) {
        findBaseActivity()?.run {
            showTextDialog(message, title, positiveButtonText, negativeButtonText, callback, cancelable)
        }
    }

    override fun showNoInternetDialog() {
        // Once built, the dialog keeps the activity it was created with, even if the fragment is
        // later hosted by another one.
        if (progressHelper == null && findBaseActivity() != null) {
            findBaseActivity()?.apply {
                progressHelper = ErrorDialog(this)
            }
        }
        // When no BaseActivity was ever found this stays null and nothing is shown.
        progressHelper?.apply {
            show()
        }
    }

    override fun dismissDialog() {
        findBaseActivity()?.run {
            dismissDialog()
        }
    }

    override fun showDialogWithCallback(
        message: String?,
        title: Int?,
        callback: ((id: Int?) -> Unit)?,
        cancelable: Boolean
    ) {
        findBaseActivity()?.run {
            showDialogWithCallback(message, title, callback, cancelable)
        }
    }

    override fun showResourceDialog(
        message: Int?,
        title: Int?,
        positiveButtonText: Int?,
        negativeButtonText: Int?,
        callback: ((id: Int?) -> Unit)?,
        cancelable: Boolean
    ) {
        findBaseActivity()?.run {
            showResourceDialog(message, title, positiveButtonText, negativeButtonText, callback, cancelable)
        }
    }
}
