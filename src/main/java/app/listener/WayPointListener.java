package app.listener;

import java.util.Date;

/** Receives the changes of one watched way point: its ETA, left, updated. */
public interface WayPointListener {
    void onWayPointArrived(long wayPointId, Date eta);

    void onWayPointLeft(long wayPointId);

    void onWayPointUpdate(long wayPointId);
}
