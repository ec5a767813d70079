package app.socket;

/**
 * A realtime socket connection: opened with connect(), events sent with send().
 */
public interface SocketClient {
    void connect();

    void send(String event, Object... args);

    boolean isConnected();
}
