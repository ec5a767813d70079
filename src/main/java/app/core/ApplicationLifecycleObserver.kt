package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Follows the app's activities and its process lifecycle to know whether the app is in the
 * foreground. Registered as activity callbacks on the application and as an observer of the process.
 */
interface ApplicationLifecycleObserver : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    fun isInForeground(): Boolean

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
