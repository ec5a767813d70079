// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), which
// cannot be had from Maven here (it needs ads-adservices 1.1.0-beta11). Written for this project from
// its callers; not Google's code.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics that only logs: each event, user id and user property goes to logcat (tag
 * {@value #TAG}) instead of the Firebase backend. One instance per process, as the real one.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
