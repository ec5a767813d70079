package app.socket;

import app.base.MessageSender;

import io.socket.client.Ack;

import org.json.JSONObject;

/**
 * The server's acknowledgement of one sent event: its first argument, a JSON object with
 * "success", "message" and "data", goes to the sender's onAck under the event's name.
 */
public class SocketAck implements Ack {
    private final MessageSender messageSender;
    private final String event;

    public SocketAck(MessageSender messageSender, String event) {
        this.messageSender = messageSender;
        this.event = event;
    }

    @Override
    public void call(Object... args) {
        JSONObject response = args != null && args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
        if (messageSender != null) {
            messageSender.onAck(event,
                    response != null && response.optBoolean("success"),
                    response != null ? response.optString("message", null) : null,
                    response != null ? response.optJSONObject("data") : null);
        }
    }
}
