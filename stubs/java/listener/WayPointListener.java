// Part of the stand-in for the Jalrano driver-tracking SDK (see com.jalrano.ordertrack.JalranoClient),
// an outside SDK that cannot be had. Written for this project from the adapter's overrides
// (DriverLocationHelperImpl); not the SDK's code.
package listener;

import java.util.Date;

/** Receives the changes of one watched way point. */
public interface WayPointListener {
    void onEtaUpdated(long wayPointId, Date eta);

    void onWayPointDone(long wayPointId);

    void onWayPointArrived(long wayPointId);
}
