package app.fetch;

import android.os.AsyncTask;

import app.model.SharedLocation;
import app.model.Task;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Fetches a watched order's shared location and its state over HTTP, in tasks the client runs.
 * A shared location that arrives is followed by a fetch of the order's state.
 */
public class SharedLocationFetcher {

    public interface SharedLocationCallback {
        void onSharedLocationReceived(SharedLocation sharedLocation);

        void onOrderWatchFailed();
    }

    public interface OrderWatchEvents {
        void onClientEvent(Task task);

        void fetchOrderStatus(String orderUuid);
    }

    private final OrderApi orderApi;
    private final SharedLocationCallback callback;
    private final OrderWatchEvents orderWatchEvents;
    private final List<AsyncTask<?, ?, ?>> running = new CopyOnWriteArrayList<>();

    public SharedLocationFetcher(OrderApi orderApi, SharedLocationCallback callback, OrderWatchEvents orderWatchEvents) {
        this.orderApi = orderApi;
        this.callback = callback;
        this.orderWatchEvents = orderWatchEvents;
    }

    public SharedLocationTask newSharedLocationTask() {
        return new SharedLocationTask();
    }

    public OrderTask newOrderStatusTask() {
        return new OrderTask();
    }

    /** Cancels the fetches still running; a cancelled shared-location fetch reports a failed watch. */
    public void reset() {
        for (AsyncTask<?, ?, ?> task : running) {
            task.cancel(true);
        }
        running.clear();
    }

    /** Takes the order uuid and the share uuid (may be null); gives the order's shared location or null. */
    public class SharedLocationTask extends AsyncTask<String, Void, SharedLocation> {
        private String orderUuid;

        @Override
        protected void onPreExecute() {
            running.add(this);
        }

        @Override
        protected SharedLocation doInBackground(String... uuids) {
            orderUuid = uuids[0];
            String shareUuid = uuids.length > 1 ? uuids[1] : null;
            try {
                JSONObject order = shareUuid == null ? orderApi.fetchOrder(orderUuid)
                        : orderApi.fetchOrderWithLocation(orderUuid, shareUuid);
                JSONObject sharedLocation = order.optJSONObject("shared_location");
                return sharedLocation == null ? null : new SharedLocation(sharedLocation);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(SharedLocation sharedLocation) {
            running.remove(this);
            if (sharedLocation == null) {
                callback.onOrderWatchFailed();
            } else {
                callback.onSharedLocationReceived(sharedLocation);
                orderWatchEvents.fetchOrderStatus(orderUuid);
            }
        }

        @Override
        protected void onCancelled() {
            running.remove(this);
            callback.onOrderWatchFailed();
        }
    }

    /** Takes the order uuid; hands the order's state, as a task, to the watcher. */
    public class OrderTask extends AsyncTask<String, Void, Task> {

        @Override
        protected void onPreExecute() {
            running.add(this);
        }

        @Override
        protected Task doInBackground(String... uuids) {
            try {
                return new Task(orderApi.fetchOrder(uuids[0]));
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Task task) {
            running.remove(this);
            if (task != null) {
                orderWatchEvents.onClientEvent(task);
            }
        }
    }
}
