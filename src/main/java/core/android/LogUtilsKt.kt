package core.android

import android.util.Log

/**
 * Logs a throwable at ERROR, with no message, when the level allows.
 */
internal fun Logger.logFatal(tag: String, throwable: Throwable) {
    if (level <= Log.ERROR) {
        log(tag, Log.ERROR, null, throwable)
    }
}
