/*
 * Wraps an SLF4J logger named after the runtime class of the object passed in and pairs each log
 * call with Crashlytics custom keys. The error, warning and info methods each write the message,
 * with the throwable when one is given, and then copy any supplied key map onto the shared
 * Crashlytics instance. logApiError instead stores the API request id under a fixed key and logs
 * the response at warn level.
 */
package app.logging

import app.api.ApiErrorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class AppLogger(clazz: Any) {

    private val logger: Logger = LoggerFactory.getLogger(clazz.javaClass)
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Crashlytics keeps custom keys across calls, so a key set here stays attached to later
     * reports until the same key is set again with a new value.
     */
    private fun setCustomKeys(customKeysMap: HashMap<String, String>) {
        customKeysMap.forEach { crashlytics.setCustomKey(it.key, it.value) }
    }

    fun logError(
        message: String,
        throwable: Throwable? = null,
        customKeysMap: HashMap<String, String>? = null,
    ) {
        if (throwable != null) {
            logger.error(message, throwable)
        } else {
            logger.error(message)
        }

        if (customKeysMap != null) {
            setCustomKeys(customKeysMap)
        }
    }

    fun logWarning(
        message: String,
        throwable: Throwable? = null,
        customKeysMap: HashMap<String, String>? = null,
    ) {
        if (throwable != null) {
            logger.warn(message, throwable)
        } else {
            logger.warn(message)
        }

        if (customKeysMap != null) {
            setCustomKeys(customKeysMap)
        }
    }

    fun wrapMaintenanceError(throwable: Throwable): Throwable {
        // Both branches produce the same maintenance message
        if (hashCode() >= 500) {
            return Throwable("Estamos em manutenção. Fique tranquilo, logo estaremos de volta!", throwable)
        }
        return Throwable("Estamos em manutenção. Fique tranquilo, logo estaremos de volta!", throwable)
    }

    fun logApiError(apiError: ApiErrorResponse, error: Throwable) {
        // A missing request id becomes an empty string, so the key is always written and a stale
        // id from an earlier failure is replaced.
        val requestId = apiError.requestId.orEmpty()
        crashlytics.setCustomKey(REQUEST_ID_KEY, requestId)

        logger.warn(apiError.toString(), error)
    }

    fun logInfo(
        message: String? = "",
        throwable: Throwable? = null,
        customKeysMap: HashMap<String, String>? = null,
    ) {
        if (throwable != null) {
            logger.info(message, throwable)
        } else {
            logger.info(message)
        }

        if (customKeysMap != null) {
            setCustomKeys(customKeysMap)
        }
    }

    companion object {
        const val REQUEST_ID_KEY = "REQUEST-ID"
    }
}
