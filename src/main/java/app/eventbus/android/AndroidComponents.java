/*
 * Keeps one process-wide pair of event logger and main-thread checker, fixed when the class is
 * initialized. If an Android main looper exists, AndroidComponentsDetector is asked to load an
 * implementation; otherwise the instance stays null. Because loadImpl returns null when it cannot
 * create the implementation, isAvailable is the check callers need before they use getInstance.
 */
package app.eventbus.android;

import events.EventLogger;
import events.MainThreadChecker;

/** Singleton holding the Android logger and main thread support, if available. */
public abstract class AndroidComponents {
    private static final AndroidComponents instance;

    public final EventLogger logger;
    public final MainThreadChecker mainThreadSupport;

    static {
        AndroidComponents components = null;
        if (AndroidComponentsDetector.hasMainLooper()) {
            components = AndroidComponentsDetector.loadImpl();
        }
        instance = components;
    }

    public AndroidComponents(EventLogger logger, MainThreadChecker mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    public static AndroidComponents getInstance() {
        return instance;
    }
}
