// Part of the stand-in for the Jalrano driver-tracking SDK (see com.jalrano.ordertrack.JalranoClient),
// an outside SDK that cannot be had. Written for this project from the adapter's overrides
// (DriverLocationHelperImpl); not the SDK's code.
package listener;

import app.model.Task;

/** Receives the state changes of the watched order. */
public interface OrderStateListener {
    void onDriverOnWay(Task order);

    void onReadyToFinish();

    void onOrderCancelled(Task order);

    void onOrderLoaded(Task order);

    void onOrderOnTheWay(Task order);

    void onListenerError();
}
