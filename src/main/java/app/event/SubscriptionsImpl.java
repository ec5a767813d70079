/*
 * Sends the tracking client's device registration and its order, driver and way point watches to
 * the realtime server. Each public method names a socket command and passes alternating key and
 * value arguments to send, which packs them into one JSON payload for SocketClient.send.
 */
package app.event;

import app.socket.SocketClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each watch over the socket as a command with a JSON payload; a null value is left out.
 */
public class SubscriptionsImpl implements Subscriptions {
    private final SocketClient socketClient;

    public SubscriptionsImpl(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void registerDevice(String uuid, String deviceId, String pushToken) {
        send("register device", "uuid", uuid, "device_id", deviceId, "push_token", pushToken);
    }

    @Override
    public void subscribeOrder(String orderUuid, String shareUuid) {
        send("watch order", "order_uuid", orderUuid, "share_uuid", shareUuid);
    }

    @Override
    public void subscribeDriver(String orderUuid, String shareUuid) {
        send("watch driver", "order_uuid", orderUuid, "share_uuid", shareUuid);
    }

    @Override
    public void subscribeWayPoint(String orderUuid, long wayPointId) {
        send("watch way point", "order_uuid", orderUuid, "way_point_id", wayPointId);
    }

    /**
     * Arguments alternate key then value, so subscribeWayPoint("o1", 7) yields
     * {"order_uuid":"o1","way_point_id":7}, with the long boxed as a number.
     */
    private void send(String command, Object... keysAndValues) {
        JSONObject payload = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                payload.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A failed put is only printed, and the command is still sent with the entries put
            // before it.
            e.printStackTrace();
        }
        socketClient.send(command, payload);
    }
}
