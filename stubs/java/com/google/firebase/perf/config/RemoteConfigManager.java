// Stand-in for firebase-perf's RemoteConfigManager (com.google.firebase:firebase-perf), which no
// registry here serves. Written for this project; not Google's code. The app's copy of the SDK's
// factory (perf/init/PerfInitializerFactory) only names the type.
package com.google.firebase.perf.config;

/** The performance SDK's reader of remote settings; the stand-in has none to read. */
public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
