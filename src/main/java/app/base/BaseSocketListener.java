package app.base;

import app.event.SocketTransport;
import connection.SocketEmitter;

import io.socket.client.Ack;

import org.json.JSONObject;

/**
 * The socket's client side: each server event, whose first argument is its JSON payload, is handed
 * to the transport under the event's name. Connection changes are left to the subclass.
 */
public abstract class BaseSocketListener implements SocketEmitter {
    private final SocketTransport socketTransport;

    protected BaseSocketListener(SocketTransport socketTransport) {
        this.socketTransport = socketTransport;
    }

    @Override
    public void onServerEvent(String name, Ack ack, Object... args) {
        if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
            socketTransport.enqueue(name, (JSONObject) args[0]);
        }
    }
}
