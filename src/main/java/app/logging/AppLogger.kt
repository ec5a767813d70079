package app.logging

import Vh.b_2
import Vh.c_2
import app.api.ApiErrorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The runtime class of clazz names the logger, so subclasses log under their own class.
 */
open class AppLogger(clazz: Any) {

    private val logger: b_2 = c_2.i(clazz.javaClass)
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Crashlytics keeps these keys and attaches them to later reports too, not only this message.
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
            logger.e(message, throwable)
        } else {
            logger.b(message)
        }

        // A null map leaves previously set keys as they were.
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
            logger.a(message, throwable)
        } else {
            logger.c(message)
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
        // A missing request id is stored as an empty string, replacing any earlier id.
        val requestId = apiError.requestId.orEmpty()
        crashlytics.setCustomKey(REQUEST_ID_KEY, requestId)

        logger.a(apiError.toString(), error)
    }

    fun logInfo(
        message: String? = "",
        throwable: Throwable? = null,
        customKeysMap: HashMap<String, String>? = null,
    ) {
        if (throwable != null) {
            logger.d(message, throwable)
        } else {
            logger.f(message)
        }

        if (customKeysMap != null) {
            setCustomKeys(customKeysMap)
        }
    }

    companion object {
        const val REQUEST_ID_KEY = "REQUEST-ID"
    }
}
