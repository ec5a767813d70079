package app.state;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The tracking clients of the process, told when their connection was found down (by the message
 * service's check): each connects again. A client is held only as long as something else holds it.
 */
public class ConnectionStateMonitor {

    public interface StateCallback {
        void connect();
    }

    private static final Set<StateCallback> callbacks =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<StateCallback, Boolean>()));

    public ConnectionStateMonitor(StateCallback callback) {
        callbacks.add(callback);
    }

    public static void onConnectionLost() {
        StateCallback[] registered;
        synchronized (callbacks) {
            registered = callbacks.toArray(new StateCallback[0]);
        }
        for (StateCallback callback : registered) {
            callback.connect();
        }
    }
}
