package ixmetia

import app.analytics3.AnalyticsTracker
import app.channel.reply
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMethodHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MetricsHandler(
    private val metricsTracker: AnalyticsTracker,
) : IxmeTiaMethodHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Without an event argument, the call replies without tracking anything.
        val event = call.argument<String>("event") ?: run { result.reply(); return }
        val attributes = call.argument<Map<String, Any>>("attributes").orEmpty()
        // On key clashes, top-level arguments win: attributes {a:1} plus arguments {event:"x",
        // a:2} gives {a:2}.
        val extra = call.arguments<Map<String, Any>>().orEmpty()

        // All call arguments are merged into the attributes, without the "event" and "attributes" keys
        metricsTracker.trackEvent(IxmeTiaEvent("ixmetia_$event", attributes + extra - "event" - "attributes"))
        result.reply()
    }
}
