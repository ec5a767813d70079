package app.event;

import org.json.JSONObject;

/**
 * Receives the server events named in {@link #events}, which the socket forwards, each with its
 * JSON payload.
 */
public interface SocketTransport {
    /** The server events forwarded to the client. */
    String[] events = {"order update", "location update", "way point arrived", "way point left", "way point update"};

    void enqueue(String event, JSONObject data);
}
