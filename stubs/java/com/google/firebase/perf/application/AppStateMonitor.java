// Stand-in for firebase-perf's AppStateMonitor (com.google.firebase:firebase-perf), which no registry
// here serves. Written for this project from the app's copy of the SDK's start-up code
// (perf/init/PerfInitializer calls getInstance as "b", registerActivityLifecycleCallbacks as "i"
// and registerForAppColdStart as "j"); not Google's code.
package com.google.firebase.perf.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and calls the cold-start callbacks once, when the first activity
 * of the process starts.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    /** Told when the process's first activity starts. */
    public interface AppColdStartCallback {
        void onAppColdStart();
    }

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private final List<AppColdStartCallback> coldStartCallbacks = new ArrayList<>();
    private boolean registered;
    private boolean coldStartDone;

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerActivityLifecycleCallbacks(Context context) {
        if (registered) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public synchronized void registerForAppColdStart(AppColdStartCallback callback) {
        if (!coldStartDone) {
            coldStartCallbacks.add(callback);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        List<AppColdStartCallback> toCall = null;
        synchronized (this) {
            if (!coldStartDone) {
                coldStartDone = true;
                toCall = new ArrayList<>(coldStartCallbacks);
                coldStartCallbacks.clear();
            }
        }
        if (toCall != null) {
            for (AppColdStartCallback callback : toCall) {
                callback.onAppColdStart();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
