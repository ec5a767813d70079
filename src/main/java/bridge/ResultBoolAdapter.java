/*
 * Forwards a boolean callback value to a Flutter MethodChannel result, so the Dart caller receives
 * it as success.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class ResultBoolAdapter implements IncludedHeaderBinding.BoolCallback {

    public final MethodChannel.Result result;

    public ResultBoolAdapter(final MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onBool(final boolean value) {
        // Flutter results expect a single reply, so each instance should see one onBool call.
        result.success(value);
    }

}
