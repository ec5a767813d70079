// Stand-in for the Flutter embedding's MethodChannel (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A named channel of method calls.
 *
 * <p>With no Dart side, calls travel in-process: {@link #invokeMethod(String, Object, Result)}
 * hands the call, on the caller's thread, to the handler set for the same channel name on the same
 * messenger (a test plays the Dart side this way). With no handler there, the callback is told
 * {@code notImplemented()}, as Flutter does for a channel nobody listens to.
 */
public class MethodChannel {

    /** Handlers by messenger, then by channel name. */
    private static final Map<BinaryMessenger, Map<String, MethodCallHandler>> HANDLERS = new WeakHashMap<>();

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of this channel's calls; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        synchronized (HANDLERS) {
            Map<String, MethodCallHandler> byName = HANDLERS.get(messenger);
            if (handler == null) {
                if (byName != null) {
                    byName.remove(name);
                }
                return;
            }
            if (byName == null) {
                byName = new HashMap<>();
                HANDLERS.put(messenger, byName);
            }
            byName.put(name, handler);
        }
    }

    /** Delivers a call to this channel's handler; the callback (may be null) gets its answer. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCallHandler handler;
        synchronized (HANDLERS) {
            Map<String, MethodCallHandler> byName = HANDLERS.get(messenger);
            handler = byName == null ? null : byName.get(name);
        }
        Result result = callback != null ? callback : new Result() {
            @Override
            public void success(Object value) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        };
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /** Handles the calls that arrive on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The one answer to a call: success, error or notImplemented. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
