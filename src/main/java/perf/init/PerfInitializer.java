/*
 * Sets up performance monitoring at construction time. The configuration and app-state hooks get
 * the application context, app start tracing runs only when a startup clock is given, and gauge
 * collection starts last.
 */
package perf.init;

import android.content.Context;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import firebase.FirebaseApp;
import firebase.StartupClock;

import java.util.concurrent.Executor;

public class PerfInitializer {
    public PerfInitializer(FirebaseApp firebaseApp, StartupClock firebaseInstallations, Executor executor) {
        Context appContext = firebaseApp.getApplicationContext();
        ConfigResolver configResolver = ConfigResolver.g();
        configResolver.O(appContext);

        AppStateMonitor appStateMonitor = AppStateMonitor.b();
        appStateMonitor.i(appContext);

        appStateMonitor.j(new ColdStartInitializer());

        // When firebaseInstallations is null the start trace is skipped and executor is never
        // used; otherwise executor must be non-null.
        if (firebaseInstallations != null) {
            AppStartTrace appStartTrace = AppStartTrace.l();
            appStartTrace.w(appContext);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
