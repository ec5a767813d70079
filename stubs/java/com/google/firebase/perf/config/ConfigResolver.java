// Stand-in for firebase-perf's ConfigResolver (com.google.firebase:firebase-perf), which no registry
// here serves. Written for this project from the app's copy of the SDK's start-up code
// (perf/init/PerfInitializer calls getInstance as "g" and setApplicationContext as "O");
// not Google's code.
package com.google.firebase.perf.config;

import android.content.Context;

/** Where the performance SDK reads its settings from; the stand-in only keeps the context. */
public class ConfigResolver {

    private static ConfigResolver instance;

    private Context applicationContext;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }

    public synchronized void setApplicationContext(Context context) {
        this.applicationContext = context.getApplicationContext();
    }
}
