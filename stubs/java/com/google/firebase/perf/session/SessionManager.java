// Stand-in for firebase-perf's SessionManager (com.google.firebase:firebase-perf), which no registry
// here serves. Written for this project from the app's copy of the SDK's start-up code
// (perf/init/PerfInitializer); not Google's code.
package com.google.firebase.perf.session;

import android.util.Log;

import java.util.UUID;

/** Keeps the id of the current performance session. No gauges (CPU, memory) are sampled here. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final String sessionId = UUID.randomUUID().toString().replace("-", "");
    private boolean gaugeCollectionInitialized;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initializeGaugeCollection() {
        if (!gaugeCollectionInitialized) {
            gaugeCollectionInitialized = true;
            Log.d("FirebasePerformance", "Session " + sessionId + ": gauge collection is not available in this build");
        }
    }
}
