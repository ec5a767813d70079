package app.event;

import app.fetch.SharedLocationFetcher;
import app.model.Driver;
import app.model.Task;
import app.model.WayPoint;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The tracking events, from the socket or fetched over HTTP, handled one at a time in the order
 * they came, off the caller's thread: "order update" carries a task, "location update" the
 * driver's position, the "way point" events one way point.
 */
public class EventQueue implements SocketTransport {

    public interface EventCallback extends SharedLocationFetcher.OrderWatchEvents {
        void onOrderData(Driver driver);

        void onWayPointArrived(long id, Date eta);

        void onWayPointLeft(long id);

        void onWayPointUpdate(long id);
    }

    private final EventCallback callback;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile long lastEventTime;

    public EventQueue(EventCallback callback) {
        this.callback = callback;
    }

    /** An event without a payload (a failed fetch) is dropped. */
    @Override
    public void enqueue(final String event, final JSONObject data) {
        if (data == null) {
            return;
        }
        lastEventTime = System.currentTimeMillis();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(event, data);
            }
        });
    }

    /** When the last event came, in milliseconds since the epoch; 0 before any. */
    public long getLastEventTime() {
        return lastEventTime;
    }

    private void dispatch(String event, JSONObject data) {
        switch (event) {
            case "order update":
                callback.onClientEvent(new Task(data));
                break;
            case "location update":
                callback.onOrderData(new Driver(data));
                break;
            case "way point arrived":
                WayPoint wayPoint = new WayPoint(data);
                callback.onWayPointArrived(wayPoint.getWayPointId(), wayPoint.getEta());
                break;
            case "way point left":
                callback.onWayPointLeft(new WayPoint(data).getWayPointId());
                break;
            case "way point update":
                callback.onWayPointUpdate(new WayPoint(data).getWayPointId());
                break;
        }
    }
}
