/*
 * Wraps a Locale so that equality, hashing and text all follow its language tag. Two wrappers with
 * the same tag therefore compare equal.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    /**
     * Parsing is delegated to the shared locale provider.
     */
    constructor(languageTag: String): this(localeProvider.parseLocale(languageTag))

    companion object LocaleWrapperFactory {

        @JvmName("fromCurrent")
        fun current(): LocaleWrapper {
            // Takes the first current locale, and throws if the current list is empty.
            return LocaleListCompat.current().locale(0)
        }
    }

    fun toLanguageTag(): String = app.locale.toLanguageTag(locale)

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return toLanguageTag() == other.toLanguageTag()
    }

    override fun hashCode(): Int = toLanguageTag().hashCode()

    override fun toString() = toLanguageTag()
}
