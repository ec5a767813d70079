/*
 * Answers a channel call by finishing the activity last given to `register`, then logging and
 * replying. If `register` has not run, the call is still logged and answered but nothing finishes.
 */
package ixmetia

import app.channel.reply
import app.timing2.EventListener
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMethodHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

class ActivityFinishHandler(
    private val logger: EventListener,
) : IxmeTiaMethodHandler {

    /**
     * Held weakly so this handler does not keep the activity alive. It starts empty.
     */
    private var activity: WeakReference<ActivityFinisher> = WeakReference(null)

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // No-op when nothing is registered or the referent was collected.
        activity.get()?.finish()

        logger.onEvent("ixmetia activity finished")
        result.reply()
    }

    fun register(activity: ActivityFinisher) {
        logger.onEvent("ixmetia order detail back click callback registered $this")

        this.activity = WeakReference(activity)
    }
}
