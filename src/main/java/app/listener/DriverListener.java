package app.listener;

/** Receives the watched driver's position. */
public interface DriverListener {
    void onDriverLocation(double latitude, double longitude);
}
