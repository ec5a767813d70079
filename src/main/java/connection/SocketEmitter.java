package connection;

import io.socket.client.Ack;

/**
 * The socket's client side: connection changes, errors and each server event with its ack.
 */
public interface SocketEmitter {
    void onServerEvent(String name, Ack ack, Object... args);

    void onConnected();

    void onDisconnected();

    void onError(String message);
}
