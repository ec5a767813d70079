// Part of the stand-in for the Jalrano driver-tracking SDK (see com.jalrano.ordertrack.JalranoClient),
// an outside SDK that cannot be had. Written for this project; not the SDK's code.
package listener;

/** Receives the watched driver's position. */
public interface DriverListener {
    void onDriverLocation(double latitude, double longitude);
}
