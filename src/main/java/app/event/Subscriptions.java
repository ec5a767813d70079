package app.event;

/**
 * The watches the tracking client asks the realtime server for; each is answered by an ack under
 * its command name ("watch order", "watch driver", "watch way point").
 */
public interface Subscriptions {
    void registerDevice(String uuid, String deviceId, String pushToken);

    void subscribeOrder(String orderUuid, String shareUuid);

    void subscribeDriver(String orderUuid, String shareUuid);

    void subscribeWayPoint(String orderUuid, long wayPointId);
}
