/*
 * Forwards each activity resume and pause to the Adjust SDK so it can tell when the app is in the
 * foreground; every other lifecycle callback does nothing.
 */
package br.com.jalvirel.gastro.modules.analytics.adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

internal class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  /**
   * AdjustTracker registers this object only after Adjust.onCreate has run.
   */
  override fun onActivityResumed(activity: Activity) {
    Adjust.onResume()
  }

  override fun onActivityPaused(activity: Activity) {
    Adjust.onPause()
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(
    activity: Activity,
    bundle: Bundle
  ) {
  }

  override fun onActivityDestroyed(activity: Activity) {}
}
