/*
 * Forwards an int from CallbackApi's callback to a Flutter MethodChannel result as a success
 * reply.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class ResultIntSink implements CallbackApi.IntCallback {

    public final MethodChannel.Result result;

    public ResultIntSink(final MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onInt(final int value) {
        result.success(value);
    }

}
