package connection;

import io.socket.engineio.client.Transport;

/**
 * The socket.io events a connection manager handles.
 */
public interface SocketListener {
    void onConnect();

    void onConnectError(Exception ex);

    void onDisconnect();

    void onPong();

    void onTransport(Transport transport);
}
