/*
 * Shows and hides top-of-screen alerts through the Alerter library. The title and text are set
 * only when they are non-null.
 */
package app.auth.support

import com.tapadoo.alerter.Alerter
import android.app.Activity

object SnackbarHelper {

    fun dismissSnackbar() {
        Alerter.hide()
    }

    fun show(
            title: String?,
            text: String?,
            icon: Int,
            duration: Long,
            backgroundColor: Int,
            activity: Activity,
            callback: () -> Unit) {

        Alerter.create(activity)
                .setBackgroundColorRes(backgroundColor)
                .setDuration(duration)
                .setIcon(icon)
                .enableSwipeToDismiss()
                .setOnClickListener {
                    // A click runs the caller's callback first, then hides the alert.
                    callback.invoke()
                    dismissSnackbar()
                }.apply {
                    title?.also { setTitle(title) }
                    text?.also { setText(text) }
                }.show()
    }
}
