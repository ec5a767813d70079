// Stand-in for firebase-perf's AppStartTrace (com.google.firebase:firebase-perf), which no registry
// here serves. Written for this project from the app's copy of the SDK's start-up code
// (perf/init/PerfInitializer calls getInstance as "l", registerActivityLifecycleCallbacks as "w"
// and StartFromBackgroundRunnable as "c_2"); not Google's code.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * Measures the app start: from the process start to the first activity's resume, written to
 * logcat once. A start that began with no activity (a service, a push) is not measured.
 */
public class AppStartTrace implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "FirebasePerformance";
    private static final AppStartTrace INSTANCE = new AppStartTrace();

    private Application application;
    private boolean firstActivityCreated;
    private boolean startedFromBackground;
    private boolean done;

    private AppStartTrace() {
    }

    public static AppStartTrace getInstance() {
        return INSTANCE;
    }

    public synchronized void registerActivityLifecycleCallbacks(Context context) {
        if (application != null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            application = (Application) app;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        firstActivityCreated = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startMillis;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            if (startedFromBackground) {
                return;
            }
            startMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        }
        Log.d(TAG, "App start to " + activity.getClass().getSimpleName() + " resumed: " + startMillis + " ms");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Posted at start-up: when it runs before any activity was created, the app started in the background. */
    public static class StartFromBackgroundRunnable implements Runnable {
        private final AppStartTrace trace;

        public StartFromBackgroundRunnable(AppStartTrace trace) {
            this.trace = trace;
        }

        @Override
        public void run() {
            synchronized (trace) {
                if (!trace.firstActivityCreated) {
                    trace.startedFromBackground = true;
                }
            }
        }
    }
}
