// Stand-in for the ClearSale Behavior Analytics SDK's Behavior (sale.clear.behavior:sdk-behavior),
// which no registry here serves (its own repository is private). Written for this project from its
// callers (welvalor/WelvaLorSession, WelvaLorSessionFactory); not ClearSale's code.
package sale.clear.behavior.android;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import sale.clear.behavior.android.exceptions.CaptureWasStartedException;
import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException;

/**
 * A device-fingerprint capture for one app key. Keeps the SDK's rules: one capture at a time
 * (start, then stop), and each session id collected once. What would be sent to ClearSale is
 * written to logcat instead; nothing leaves the device.
 */
public class Behavior {

    private static final String TAG = "ClearSaleBehavior";
    private static Behavior instance;

    private final Context context;
    private final String appKey;
    private final Set<String> usedSessionIds = new HashSet<>();
    private boolean started;

    private Behavior(Context context, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
    }

    /** The instance for the app key; a different key makes a new one. */
    public static synchronized Behavior getInstance(Context context, String appKey) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new Behavior(context, appKey);
        }
        return instance;
    }

    public synchronized void start() throws CaptureWasStartedException {
        if (started) {
            throw new CaptureWasStartedException("A capture was started and not stopped");
        }
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }

    /** A new, unique session id. */
    public String generateSessionID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void collectDeviceInformation(String sessionId) throws SessionIDAlreadyUsedException {
        if (sessionId == null || sessionId.isEmpty()) {
            throw new IllegalArgumentException("sessionId is empty");
        }
        if (!usedSessionIds.add(sessionId)) {
            throw new SessionIDAlreadyUsedException("Session id " + sessionId + " was used before");
        }
        Log.i(TAG, "session " + sessionId + " (app " + appKey + "): " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + ", package " + context.getPackageName());
    }
}
