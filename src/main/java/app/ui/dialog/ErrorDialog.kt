/*
 * Shows a generic error dialog: the content view is built when the object is created, and show
 * wraps it in a cancelable dialog with a close button.
 */
package app.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.legacy.DrawableIds
import app.legacy.StringIds
import br.com.jalvirel.gastro.utils.extensions.buildDialog

class ErrorDialog(private val activity: Activity) {
    /**
     * Built once at construction from fixed string and drawable resources, so constructing the
     * dialog already reads resources.
     */
    private val view: ErrorDialogView = run {
        val errorDescription = activity.resources.getString(StringIds.errorMessage)

        ErrorDialogView(activity).apply {
            setTitle(StringIds.errorTitle)
            setText(errorDescription)
            setImage(DrawableIds.errorImage)
        }
    }

    /**
     * Does nothing when the activity is not an AppCompatActivity or buildDialog returns null.
     */
    fun show() {
        (activity as? AppCompatActivity)?.buildDialog(
            view = view,
            cancelable = true,
            positiveButton = StringIds.closeButton,
        )?.show()
    }
}
