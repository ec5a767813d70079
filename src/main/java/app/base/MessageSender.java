package app.base;

import org.json.JSONObject;

/**
 * Sends messages over the socket and hears the server's acknowledgement of each: cmd is the event
 * name that was sent, data the ack's payload (may be null).
 */
public interface MessageSender {
    void onAck(String cmd, boolean success, String message, JSONObject data);
}
