// Part of the stand-in for the Jalrano driver-tracking SDK (see com.jalrano.ordertrack.JalranoClient),
// an outside SDK that cannot be had. Written for this project from the calls of the app's adapter
// (DriverLocationHelperImpl); not the SDK's code.
package connection;

/** What the tracking client reports about its connection. */
public interface ConnectionCallback {
    /** The client is connected: the order can be watched now. */
    void registerListener();

    /** The client lost its connection. */
    void disconnect();

    /** The answer to a command the client sent. */
    void onEvent(String event, boolean success, String message);

    void onError(String message);
}
