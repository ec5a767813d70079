/*
 * Logger2 that writes every message to Logcat at debug level.
 */
package app.window

import android.util.Log

object LogcatLogger : Logger2 {
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
