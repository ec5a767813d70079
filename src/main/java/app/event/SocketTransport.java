package app.event;

/**
 * Receives the server events named in {@link #events}, which the socket forwards.
 */
public interface SocketTransport {
    /** The server events forwarded to the client. */
    String[] events = {"order update", "location update"};
}
