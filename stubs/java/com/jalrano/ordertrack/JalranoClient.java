// Stand-in for the Jalrano driver-tracking SDK's client (com.jalrano.ordertrack.JalranoClient), an
// outside SDK that no registry serves and that cannot be had: src/main/java holds a copy of its
// compiled code, which stays out of the build. Written for this project from the calls of the app's
// adapter (br.com.jalvirel.gastro.utils.location.DriverLocationHelperImpl); not the SDK's code.
// The SDK is a service the app only talks to: this stand-in connects to nothing, reports itself
// connected at once and keeps the listeners it is given. It delivers no driver positions, order
// states or ETAs unless told: nothing calls those listeners on its own.
package com.jalrano.ordertrack;

import android.content.Context;

import connection.ConnectionCallback;
import listener.DriverListener;
import listener.OrderStateListener;
import listener.WayPointListener;

public class JalranoClient {

    private final ConnectionCallback callback;
    private DriverListener driverListener;
    private OrderStateListener orderListener;
    private WayPointListener wayPointListener;

    public JalranoClient(Context context, ConnectionCallback callback, String accessToken) {
        this.callback = callback;
    }

    /** Reports the connection at once, so the callback can start watching its order. */
    public void connect() {
        callback.registerListener();
    }

    public void watchDriver(String driverUuid, String shareUuid, DriverListener listener) {
        this.driverListener = listener;
    }

    public void watchOrder(String orderUuid, OrderStateListener listener) {
        this.orderListener = listener;
    }

    public void watchWayPoint(String shareUuid, long wayPointId, WayPointListener listener) {
        this.wayPointListener = listener;
    }
}
