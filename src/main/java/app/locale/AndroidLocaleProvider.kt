/*
 * Supplies the device's default locales as a LocaleListCompat and parses language tags into
 * Locale. The converted list is cached under a lock and rebuilt only when the platform returns a
 * different LocaleList instance.
 */
package app.locale

import app.concurrent.lockFactory
import android.os.LocaleList
import android.util.Log
import java.util.Locale

class AndroidLocaleProvider : LocaleProvider {

    private val lock: Any = lockFactory()

    private var cachedLocaleList: LocaleListCompat? = null
    private var lastLocales: LocaleList? = null

    override fun getLocales(): LocaleListCompat {
        // This read happens outside the lock. The identity comparison below then decides whether
        // the cache is stale.
        val newLocales = LocaleList.getDefault()
        synchronized(lock) {
            val cached = cachedLocaleList
            // Rebuild whenever the platform hands out a different list instance
            if (cached == null || newLocales !== lastLocales) {
                // Entries are copied in their original order, so index 0 stays the first default
                // locale.
                val localeList = List(newLocales.size()) { newLocales[it] }
                return LocaleListCompat(localeList.map(::LocaleWrapper)).also {
                    lastLocales = newLocales
                    cachedLocaleList = it
                }
            }
            return cached
        }
    }

    override fun parseLocale(languageTag: String): Locale {
        return Locale.forLanguageTag(languageTag).apply {
            // An ill-formed tag still yields a Locale. The error is only logged, and the
            // undetermined locale is returned to the caller.
            if (toLanguageTag() == "und") {
                Log.e(LocaleLog.tag(),
                    "The language tag $languageTag is not well-formed. " +
                        "Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtag delimiter and " +
                        "must be replaced with '-'.")
            }
        }
    }
}
