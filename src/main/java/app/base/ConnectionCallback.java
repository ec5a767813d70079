package app.base;

/**
 * What the tracking client reports about its socket connection: connected (the order can be
 * watched now), disconnected, the server's answer to a command it sent, and errors.
 */
public interface ConnectionCallback {
    void onConnected();

    void onDisconnected();

    void onEventAck(String cmd, boolean success, String message);

    void onError(String message);
}
