/*
 * Push handler that converts the data map into a string Bundle and asks the CleverTap SDK whether
 * the message came from CleverTap. Only in that case does it have the SDK build the notification,
 * using the application context.
 */
package app.push

import android.content.Context
import android.os.Bundle
import br.com.jalvirel.gastro.modules.push.PushHandler
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapPushHandler : PushHandler {

    override fun handleMessage(context: Context, data: Map<String, String>) {
        if (data.toBundle().isCleverTapPush()) {
            CleverTapAPI.createNotification(context.applicationContext, data.toBundle())
        }
    }

    private fun Map<String, String>.toBundle(): Bundle {
        return Bundle().apply {
            this@toBundle.entries.forEach {
                this.putString(it.key, it.value)
            }
        }
    }

    private fun Bundle.isCleverTapPush(): Boolean {
        return CleverTapAPI.getNotificationInfo(this).fromCleverTap
    }
}
