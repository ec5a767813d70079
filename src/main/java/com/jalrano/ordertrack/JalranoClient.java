/*
 * Tracks an order over a socket connection: it subscribes to order, driver and way point events,
 * keeps the order uuid, share uuid and a shared location in default SharedPreferences, and passes
 * incoming data on to caller-supplied listeners. SocketCallbacks reacts to connection changes by
 * registering the device, clearing the watched flags and starting or stopping MessageService. That
 * service reports back through MessageResultReceiver, which triggers HTTP fetches or answers a
 * connection check. Shared locations arrive from socket acks, order tasks and
 * SharedLocationFetcher tasks, and each is stored only when needsFetch accepts it. At most one
 * shared location task is started at a time, guarded by the static LOCK.
 */
package com.jalrano.ordertrack;

import app.base.BaseSocketListener;
import app.base.ConnectionCallback;
import app.base.MessageSender;
import app.base.NetworkChecker;
import app.device.DeviceInfoProvider;
import app.event.EventQueue;
import app.event.SocketTransport;
import app.event.Subscriptions;
import app.event.SubscriptionsImpl;
import app.fetch.ApiHttpClient;
import app.fetch.OrderApi;
import app.fetch.SharedLocationFetcher;
import app.listener.DriverListener;
import app.listener.OrderStateListener;
import app.listener.WayPointListener;
import app.model.Driver;
import app.model.SharedLocation;
import app.model.Task;
import app.model.WayPoint;
import app.service.MessageService;
import app.socket.SocketClient;
import app.socket.SocketConnectionManager;
import app.state.ConnectionStateMonitor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JalranoClient implements EventQueue.EventCallback, SharedLocationFetcher.SharedLocationCallback, SharedLocationFetcher.OrderWatchEvents, MessageSender, ConnectionStateMonitor.StateCallback {

    private static final String LOG_TAG = "JalranoClient";
    private static final String PREF_ORDER_UUID = "order_uuid";
    private static final String PREF_SHARE_UUID = "share_uuid";
    private static final String PREF_SHARED_LOCATION = "shared_location";
    /**
     * Static, so the orderTask check is serialized across every instance of this class, not only
     * within one client.
     */
    private final static Object LOCK = new Object();

    protected EventQueue eventQueue;
    protected SocketClient socketClient;
    protected Subscriptions subscriptions;
    protected OrderApi orderApi;
    protected DeviceInfoProvider deviceInfo;
    private Context context;

    private String uuid;

    private boolean autoWatchOrder = false;
    /**
     * Gates the automatic watchDriver call in loadClientEvent. It starts false.
     */
    private boolean autoWatchDriver = false;
    private boolean orderWatched;
    /**
     * These flags are set true when a subscription is sent and then overwritten with the ack's
     * success value in onAck. They are reset to false on connect, disconnect and error, so they
     * only describe subscriptions made on the current connection.
     */
    private boolean driverWatched;
    private boolean wayPointWatched;

    protected DriverListener driverListener;
    protected OrderStateListener orderListener;
    protected WayPointListener wayPointListener;
    /**
     * In-memory copy of the stored shared location. It is reloaded from preferences on each
     * connect and replaced by saveSharedLocation.
     */
    private SharedLocation sharedLocation;

    protected ConnectionCallback callback;
    private SharedLocationFetcher.SharedLocationTask orderTask;
    private SharedLocationFetcher sharedLocationFetcher;

    private boolean startMessageServiceOnConnect = true;
    /**
     * The last intent sent to MessageService. stopMessageService reuses it so the stop request
     * targets the same service.
     */
    private Intent serviceIntent;
    private Timer retryTimer;

    /**
     * Keeps the application context rather than the caller's. Construction order matters:
     * eventQueue must exist before SocketCallbacks wraps it, socketClient before SubscriptionsImpl
     * is built on it, and orderApi before DeviceInfoProvider and SharedLocationFetcher, which both
     * take it. This instance is passed as the callback to the state monitor, the socket manager
     * and, twice, the fetcher.
     */
    public JalranoClient(Context context, final ConnectionCallback callback, String deviceName) {
        new ConnectionStateMonitor(this);

        this.context = context.getApplicationContext();
        this.uuid = deviceName;
        this.callback = callback;
        eventQueue = new EventQueue(this);
        SocketCallbacks socketCallbacks = new SocketCallbacks(eventQueue);
        NetworkChecker networkChecker = new NetworkChecker() {
            @Override
            public boolean isNetworkAvailable() {
                // Treats the network as usable only when an active network exists and reports
                // itself both available and connected. With no active network the result is false.
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isAvailable() &&
                        activeNetwork.isConnected();
                return isConnected;
            }
        };
        socketClient = new SocketConnectionManager(context, networkChecker, socketCallbacks, this);
        subscriptions = new SubscriptionsImpl(socketClient);

        ApiHttpClient apiClient = new ApiHttpClient(context, OrderApi.getBaseUrl());
        orderApi = new OrderApi(apiClient);
        deviceInfo = new DeviceInfoProvider(context, orderApi);
        sharedLocationFetcher = new SharedLocationFetcher(orderApi, this, this);
    }

    /**
     * Sends the constructor's deviceName together with the device id and push token. It runs on
     * every connect.
     */
    private void registerDevice() {
        subscriptions.registerDevice(uuid, deviceInfo.getDeviceId(), deviceInfo.getPushToken());
    }

    /**
     * Adapts socket events. Every connection state change clears the three watched flags before
     * the outer callback is told.
     */
    private class SocketCallbacks
            extends BaseSocketListener
            implements ConnectionCallback {

        SocketCallbacks(SocketTransport socketTransport) {
            super(socketTransport);
        }

        @Override
        public void onError(String message) {
            orderWatched = false;
            driverWatched = false;
            wayPointWatched = false;

            if (callback != null) {
                callback.onError(message);
            }
        }

        @Override
        public void onDisconnected() {
            orderWatched = false;
            driverWatched = false;
            wayPointWatched = false;

            if (callback != null) {
                callback.onDisconnected();
            }
            // stop the message service if running
            stopMessageService();
        }

        @Override
        public void onConnected() {
            // Runs on every connection or reconnection. It registers the device, clears the
            // watched flags, resets the fetcher and reloads the stored shared location, all before
            // notifying the callback and starting the service.
            registerDevice();
            driverWatched = false;
            orderWatched = false;
            wayPointWatched = false;
            sharedLocationFetcher.reset();
            loadSharedLocation();
            if (callback != null) {
                callback.onConnected();
            }
            // start the message service if enabled
            if (startMessageServiceOnConnect) {
                startMessageService();
            }
        }

        @Override
        public void onEventAck(String cmd, boolean success, String message) {

        }
    }

    private String getOrderUuid() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ORDER_UUID, null);
    }

    private String getShareUuid() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SHARE_UUID, null);
    }
    
    private boolean needsSharedLocation() {
        return needsFetch(sharedLocation);
    }

    /**
     * Accepts a shared location only when it exists, has not expired, has an empty task id and has
     * a non-empty uuid. For example, one with a uuid and no task id passes, while one with a task
     * id set fails. Negated through needsSharedLocation, this decides whether a fetch is started.
     */
    static private boolean needsFetch(SharedLocation sharedLocation) {
        return sharedLocation != null &&
                !sharedLocation.isExpired() &&
                TextUtils.isEmpty(sharedLocation.getTaskId()) &&
                !TextUtils.isEmpty(sharedLocation.getUuid());
    }

    /**
     * A missing or empty preference leaves sharedLocation as it is. Unparsable JSON removes all
     * three stored keys.
     */
    private void loadSharedLocation() {
        final String value = PreferenceManager.getDefaultSharedPreferences(context).getString
                (PREF_SHARED_LOCATION, null);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            sharedLocation = new SharedLocation(json);
        } catch (JSONException e) {
            e.printStackTrace();
            clearStoredState();
        }
    }

    private void saveOrderUuid(String uuid) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ORDER_UUID, uuid)
                .apply();
    }

    /**
     * Updates the in-memory copy, the serialized string and the share uuid together.
     * loadSharedLocation parses that string with JSONObject, so SharedLocation.toString() must
     * produce JSON.
     */
    private void saveSharedLocation(SharedLocation sharedLocation) {
        Log.d(LOG_TAG, "saving shared location with uuid: " + sharedLocation.getUuid());
        this.sharedLocation = sharedLocation;
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putString(PREF_SHARED_LOCATION, sharedLocation.toString()).apply();
        saveShareUuid(sharedLocation.getUuid());
    }

    private void saveShareUuid(String shareUuid) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SHARE_UUID, shareUuid)
                .apply();
    }

    /**
     * Handles MessageService results. With a null Handler, onReceiveResult runs on whichever
     * thread sends the result.
     */
    private class MessageResultReceiver extends ResultReceiver {

        MessageResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case 1:
                    Log.i(LOG_TAG, "received message - check for open tasks");
                    String shareUuid = getShareUuid();
                    String orderUuid = getOrderUuid();
                    JSONObject orderResponse = null;
                    JSONObject response = null;
                    // Nothing is fetched without a stored order uuid. The share uuid selects which
                    // order request is made. Both responses are enqueued as "order update" and
                    // "location update" on the same queue SocketCallbacks wraps. An IOException is
                    // logged and skips any remaining step.
                    if (orderUuid != null) {
                        try {
                            if (shareUuid == null) {
                                // fetch latest order state
                                orderResponse = orderApi.fetchOrder(orderUuid);
                            } else {
                                // fetch the order together with the shared location
                                orderResponse =
                                        orderApi.fetchOrderWithLocation(orderUuid, shareUuid);
                            }
                            eventQueue.enqueue("order update", orderResponse);

                            // fetch latest location update
                            response = orderApi.fetchLocationUpdate(shareUuid);
                            eventQueue.enqueue("location update", response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    // Replies to the service with command 2, the current connection state and the
                    // queue's last event time.
                    Log.i(LOG_TAG, "received message - checking connection");
                    serviceIntent = new Intent(context, MessageService.class);
                    serviceIntent.putExtra("command", 2);
                    serviceIntent.putExtra("isConnected", isConnected());
                    serviceIntent.putExtra("lastEventTime", eventQueue.getLastEventTime());
                    context.startService(serviceIntent);
                    break;
            }
        }
    }

    private void startMessageService() {
        // Command 1 starts the service and hands it the receiver that MessageResultReceiver
        // handles.
        MessageResultReceiver mReceiver = new MessageResultReceiver(null);
        serviceIntent = new Intent(context, MessageService.class);
        serviceIntent.putExtra("receiver", mReceiver);
        serviceIntent.putExtra("command", 1);
        context.startService(serviceIntent);
    }

    /**
     * Builds an intent if none was ever sent, so stopService always has a target. The return value
     * is whether a running service was stopped.
     */
    private boolean stopMessageService() {
        // create a new intent if none exists
        if (serviceIntent == null) {
            serviceIntent = new Intent(context, MessageService.class);
        }
        return context.stopService(serviceIntent);
    }

    public void connect() {
        Log.d(LOG_TAG, "called connect");
        socketClient.connect();
    }

    public boolean isConnected() {
        return socketClient.isConnected();
    }

    /**
     * Stores the listener, subscribes, and marks the driver watched before any ack arrives. A
     * non-null shareUuid is saved, and when it differs from the stored one the cached shared
     * location is dropped. needsSharedLocation is then false, so a fetch starts.
     */
    public void watchDriver(String orderUuid, String shareUuid, final DriverListener listener) {
        Log.d(LOG_TAG, "watching driver with uuid " + orderUuid + " and shared " + shareUuid);
        this.driverListener = listener;
        subscriptions.subscribeDriver(orderUuid, shareUuid);
        driverWatched = true;
        if (shareUuid != null) {
            // a different shared uuid replaces the stored one and clears the cached shared location
            final String existing = getShareUuid();
            if (!shareUuid.equals(existing)) {
                Log.w(LOG_TAG, "replacing existing shared uuid that was " + existing);
                sharedLocation = null;
            }
            saveShareUuid(shareUuid);
            if (!needsSharedLocation()) {
                fetchSharedLocation();
            }
        }
    }

    public void watchOrder(String orderUuid, OrderStateListener listener) {
        Log.d(LOG_TAG, "watching order with uuid " + orderUuid);
        watchOrderInternal(orderUuid, null, listener);
    }

    /**
     * Saves the order uuid for later service-driven fetches. With a share uuid, the fetch is
     * delayed 2500 ms by scheduleFetchRetry; without one, it starts at once. In both branches
     * nothing is fetched while a cached location passes needsFetch. watchOrder always takes the
     * no-share-uuid branch.
     */
    private void watchOrderInternal(String orderUuid, String shareUuid,
                                    OrderStateListener listener) {
        this.orderListener = listener;
        subscriptions.subscribeOrder(orderUuid, shareUuid);
        orderWatched = true;
        // save order uuid
        if (orderUuid != null) {
            saveOrderUuid(orderUuid);
        }
        if (shareUuid != null) {
            // set the share uuid so we can use it if needed
            saveShareUuid(shareUuid);
            // schedule shared location retrieval - this should be fired
            // if no shared location update is received in the next few seconds
            if (!needsSharedLocation()) {
                scheduleFetchRetry();
            }
        } else {
            // no shared uuid? get it from the order api
            if (!needsSharedLocation()) {
                fetchSharedLocation();
            }
        }
    }

    private void fetchSharedLocation() {
        Log.v(LOG_TAG, "watching order for shared location");
        // The orderTask check and assignment sit under LOCK, so the retry timer thread and a
        // caller cannot both start a task. orderTask is cleared by onOrderWatchFailed and
        // onSharedLocationReceived. The task receives the stored order and share uuids, either of
        // which may be null.
        synchronized (LOCK) {
            if (orderTask == null) {
                orderTask = sharedLocationFetcher.newSharedLocationTask();
                orderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getOrderUuid(),
                        getShareUuid());
            }
        }
    }

    /**
     * Cancels any pending timer first, so repeated calls within 2500 ms leave only the last one
     * scheduled. The check runs on the Timer's own thread when it fires, so a usable location that
     * arrived in the meantime prevents the fetch.
     */
    private void scheduleFetchRetry() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = new Timer();
        retryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!needsSharedLocation()) {
                    fetchSharedLocation();
                }
            }
        }, 2500);
    }

    public void watchWayPoint(String orderUuid, long wayPointId, WayPointListener listener) {
        Log.d(LOG_TAG, "watching way point: id = " + wayPointId + ", order_uuid = " + orderUuid);
        subscriptions.subscribeWayPoint(orderUuid, wayPointId);
        this.wayPointListener = listener;
        wayPointWatched = true;
    }

    @Override
    public void onWayPointArrived(long id, Date eta) {
        if(wayPointListener != null) {
            wayPointListener.onWayPointArrived(id, eta);
        }
    }

    @Override
    public void onWayPointLeft(long id) {
        if(wayPointListener != null) {
            wayPointListener.onWayPointLeft(id);
        }
    }

    @Override
    public void onWayPointUpdate(long id) {
        if(wayPointListener != null) {
            wayPointListener.onWayPointUpdate(id);
        }
    }

    @Override
    public void onOrderWatchFailed() {
        Log.d(LOG_TAG, "failed to watch order with uuid: " + getOrderUuid());
        synchronized (LOCK) {
            orderTask = null;
        }
    }

    /**
     * Saves the response only if needsFetch accepts it, but clears orderTask in every case so the
     * next fetchSharedLocation can start a new task.
     */
    @Override
    public void onSharedLocationReceived(SharedLocation response) {
        if (needsFetch(response)) {
            saveSharedLocation(response);
        }

        synchronized (LOCK) {
            orderTask = null;
        }
    }

    /**
     * Dispatches on the command name, and the matching watched flag takes the success value. A
     * "watch order" ack may carry a "shared_location" object, which is saved when needsFetch
     * accepts it. A "watch way point" ack whose data has an ETA is reported as an arrival. Every
     * ack, including unknown commands, then goes to the callback.
     */
    @Override
    public void onAck(String cmd, boolean success, String message, JSONObject data) {
        Log.d(LOG_TAG, "ACK. event: " + cmd + ", success: " + success + ", message: " + message);
        if ("watch order".equals(cmd)) {
            orderWatched = success;
            if (data != null) {
                // create a shared location and determine its state
                final JSONObject jsonSharedLocation = data.optJSONObject("shared_location");
                if (jsonSharedLocation != null) {
                    SharedLocation sharedLocation = new SharedLocation(jsonSharedLocation);
                    if (needsFetch(sharedLocation)) {
                        saveSharedLocation(sharedLocation);
                    }
                }
            }
        } else if ("watch driver".equals(cmd)) {
            driverWatched = success;
        } else if ("watch way point".equals(cmd)) {
            wayPointWatched = success;
            if (data != null) {
                WayPoint wayPoint = new WayPoint(data);
                if (wayPoint.getEta() != null) {
                    wayPointListener.onWayPointArrived(wayPoint.getWayPointId(), wayPoint.getEta());
                }
            }
        }
        if (callback != null) {
            callback.onEventAck(cmd, success, message);
        }
    }

    /**
     * The driver's share uuid is stored only when none is stored yet, so it never overwrites an
     * existing one. The driver's coordinates are then passed to the driver listener.
     */
    @Override
    public void onOrderData(Driver driver) {

        // if shared uuid not set already, set it now
        if (TextUtils.isEmpty(getShareUuid()) && !TextUtils.isEmpty(driver.getShareUuid())) {
            saveShareUuid(driver.getShareUuid());
        }
        if (driverListener != null) {
            driverListener.onDriverLocation(driver.getLat(), driver.getLng());
        }
    }

    /**
     * Starts an order status task for the given uuid on AsyncTask's shared thread pool.
     */
    @Override
    public void fetchOrderStatus(String orderUuid) {
        SharedLocationFetcher.OrderTask task = sharedLocationFetcher.newOrderStatusTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderUuid);
    }

    /**
     * A shared location in the task that passes needsFetch replaces the cached one. Otherwise the
     * task is given the cached one, which may be null. The status then picks the listener call:
     * statuses 4 and 7 also remove the stored keys, and a status not listed only updates the
     * shared location.
     */
    private void loadClientEvent(Task task) {
        Driver driver = task.getDriver();
        SharedLocation sharedLocation = task.getSharedLocation();
        if (needsFetch(sharedLocation)) {
            // save shared location
            saveSharedLocation(sharedLocation);
        } else {
            // if the response has no shared location, set the current, if exists
            task.setSharedLocation(this.sharedLocation);
        }
        switch (task.getStatus()) {
            case 1:

                if (orderListener != null) {
                    orderListener.onOrderLoaded(task);
                }
                break;
            case 2:

                if (orderListener != null) {
                    orderListener.onDriverOnWay(task);
                }
                // The driver's uuid is passed to watchDriver as its orderUuid argument. The
                // automatic watch needs autoWatchDriver, a driver listener, and both uuids
                // non-empty.
                final String uuid = driver.getUuid();
                final String shareUuid = getShareUuid();
                if (!needsSharedLocation()) {
                    fetchSharedLocation();
                }
                if (autoWatchDriver && driverListener != null && !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(shareUuid)) {
                    watchDriver(uuid, shareUuid, driverListener);
                }
                break;
            case 3:
                if (orderListener != null) {
                    orderListener.onOrderOnTheWay(task);
                }
                break;
            case 6:
                if (orderListener != null) {
                    orderListener.onOrderLoaded(task);
                }
                break;
            case 4:

                if (orderListener != null) {
                    orderListener.onReadyToFinish();
                }
                clearStoredState();
                break;
            case 7:

                if (orderListener != null) {
                    orderListener.onOrderCancelled(task);
                }
                clearStoredState();
                break;
        }
    }

    /**
     * Removes all three keys in one edit, written asynchronously by apply(). The in-memory
     * sharedLocation is left unchanged.
     */
    private void clearStoredState() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(PREF_SHARED_LOCATION)
                .remove(PREF_ORDER_UUID)
                .remove(PREF_SHARE_UUID)
                .apply();
    }


    /**
     * Receives each Task delivered by the event queue and handles it through loadClientEvent.
     */
    @Override
    public void onClientEvent(Task task) {
        loadClientEvent(task);
    }
}
