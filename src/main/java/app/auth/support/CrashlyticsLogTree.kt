/*
 * Sends every Timber log to Crashlytics. The tag, when present, and the priority become custom
 * keys. Priority, tag and message are logged joined with no separator, and any throwable is
 * recorded.
 */
package app.auth.support

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsLogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().apply {
            tag?.also { setCustomKey("tag", tag) }
            setCustomKey("priority", priority)
            log("$priority$tag$message")
            t?.also { recordException(t) }
        }
    }

    private companion object
}
