/*
 * Forwards error events to Crashlytics: throwables are recorded as non-fatal exceptions and also
 * printed, while plain event strings become log lines.
 */
package app.logging

import app.error.events.ErrorEventListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorReporter : ErrorEventListener {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onError(error: Throwable) {
        crashlytics.recordException(error)
        error.printStackTrace()
    }

    override fun onEvent(event: String) {
        crashlytics.log(event)
    }
}
