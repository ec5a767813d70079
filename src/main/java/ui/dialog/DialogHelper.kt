package ui.dialog

import android.content.DialogInterface
import androidx.annotation.StringRes

/** Shortcuts for the dialogs a [DialogView] (an activity or its presenter's view) shows. */
object DialogHelper {
    @JvmStatic
    fun showLoadingDialog(context: DialogView) {
        context.showLoadingDialog(null, false)
    }

    @JvmStatic
    fun showMessage(context: DialogView, message: String?) {
        context.showMessage(message)
    }

    /** A dialog from resources; [callback] gets the button pressed (DialogInterface.BUTTON_*). */
    @JvmStatic
    fun showResourceDialog(
        context: DialogView,
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int,
        @StringRes okTextRes: Int,
        @StringRes cancelTextRes: Int,
        callback: (Int?) -> Unit,
    ) {
        context.showResourceDialog(bodyRes, titleRes, okTextRes, cancelTextRes, callback, true)
    }

    @JvmStatic
    fun showErrorDialog(context: DialogView, message: String?, title: String?, @StringRes closeButtonText: Int) {
        context.showTextDialog(message, title, closeButtonText, null, null, true)
    }

    /**
     * A message with an optional positive button; [onFinish] runs when the dialog is answered,
     * after [onPositiveButtonPressed] for the positive button.
     */
    @JvmStatic
    fun showDialog(
        context: DialogView,
        message: String?,
        title: String?,
        @StringRes positiveButtonTitle: Int?,
        onPositiveButtonPressed: (() -> Unit)?,
        onFinish: () -> Unit,
    ) {
        context.showTextDialog(message, title, positiveButtonTitle, null, { which ->
            if (which == DialogInterface.BUTTON_POSITIVE) onPositiveButtonPressed?.invoke()
            onFinish()
        }, false)
    }
}
