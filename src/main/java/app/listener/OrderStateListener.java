package app.listener;

import app.model.Task;

/**
 * Receives the state changes of the watched order: loaded (pending or updated), the driver on the
 * way (accepted), on the way (started), ready to finish (completed), cancelled.
 */
public interface OrderStateListener {
    void onDriverOnWay(Task order);

    void onReadyToFinish();

    void onOrderCancelled(Task order);

    void onOrderLoaded(Task order);

    void onOrderOnTheWay(Task order);

    void onListenerError();
}
