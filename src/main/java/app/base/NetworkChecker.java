package app.base;

/**
 * Tells whether a network is available; reconnect attempts are skipped while it is not.
 */
public interface NetworkChecker {
    boolean isNetworkAvailable();
}
