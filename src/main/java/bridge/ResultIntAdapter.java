/*
 * Forwards an integer callback value to a Flutter MethodChannel result, so the Dart caller
 * receives it as success.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class ResultIntAdapter implements IncludedHeaderBinding.IntCallback {

    public final MethodChannel.Result result;

    public ResultIntAdapter(final MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onInt(final int value) {
        // Flutter results expect a single reply, so each instance should see one onInt call.
        result.success(value);
    }

}
