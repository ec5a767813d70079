/*
 * Shows incoming order pushes as a snackbar on the currently attached activity. show keeps a weak
 * reference to the activity and registers this handler with ApplicationPushHandler. dismiss clears
 * the reference and unregisters the handler. handleMessage switches to that activity's UI thread
 * and builds the snackbar from the push data. The snackbar's action opens the order deeplink when
 * the push carries one.
 */
package br.com.jalvirel.gastro.modules.orders.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration
import br.com.jalvirel.gastro.modules.foundation.ui.extensions.showSnackbar
import br.com.jalvirel.gastro.modules.push.ApplicationPushHandler
import java.lang.ref.WeakReference
import order.notification.OrderNotificationHandler
import order.notification.alertTitle
import resources.ContentStyle

internal class SnackbarOrderInternalPushHandler(
    private val applicationPushHandler: ApplicationPushHandler,
) : OrderNotificationHandler {

    /**
     * Weak, so a held activity can still be garbage collected. It starts empty, so messages that
     * arrive before show do nothing.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(null)

    override fun show(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        applicationPushHandler.addHandler(this)
    }

    override fun dismiss() {
        activityRef = WeakReference(null)
        applicationPushHandler.removeHandler(this)
    }

    override fun handleMessage(context: Context, data: Map<String, String>) {
        activityRef.get()?.runOnUiThread {
            showOrderSnackbar(data, context)
        }
    }

    private fun showOrderSnackbar(data: Map<String, String>, context: Context) {
        // Without an explicit deeplink, build one from the order id
        val deeplink = data["order_deeplink"]
            ?: data["order_id"]?.let { "sampleapp://orders/detail?id=$it" }
        // If the alert title is missing, no snackbar is shown at all.
        val msg = data.alertTitle()?.let { context.getString(it) } ?: return
        val actionText = if (deeplink != null) {
            context.getString(ContentStyle.viewOrderActionRes)
                ?: context.getString(ContentStyle.defaultActionRes)
        } else {
            context.getString(ContentStyle.defaultActionRes)
        }
        // Checked again because the activity may have been released between the UI-thread post and
        // this point.
        val activity = activityRef.get() ?: return
        activity.showSnackbar(msg, actionText, SnackbarDuration.Long) {
            if (deeplink != null) {
                // The reference is read again when the action is tapped, so a tap after dismiss
                // opens nothing.
                activityRef.get()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            }
        }
    }
}
