/*
 * PushHandler that can also be shown on an activity and dismissed.
 */
package order.notification

import androidx.appcompat.app.AppCompatActivity
import br.com.jalvirel.gastro.modules.push.PushHandler

interface OrderNotificationHandler : PushHandler {
    fun show(activity: AppCompatActivity)

    fun dismiss()
}
