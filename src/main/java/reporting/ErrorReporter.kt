package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports a caught exception to Crashlytics as a non-fatal, logged under the given event name. */
object ErrorReporter {
    fun report(error: Throwable, event: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(event)
        crashlytics.recordException(error)
    }
}
