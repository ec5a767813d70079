package bridge;

import io.flutter.plugin.common.MethodChannel;

/**
 * An adapter that converts Callback calls to Flutter Results.
 */
public final class ResultBoolListener implements AddressSelectionState.CompaniesResult {

    public final MethodChannel.Result result;

    public ResultBoolListener(final MethodChannel.Result result) {
        this.result = result;
    }

    /**
     * The value reaches Dart as a bool. Call this only once, because a Flutter Result accepts a
     * single reply.
     */
    @Override
    public final void onBool(final boolean value) {
        result.success(value);
    }

}
