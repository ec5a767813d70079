/*
 * Contract for obtaining the current locale list and parsing language tags into Locale.
 */
package app.locale

import java.util.Locale

interface LocaleProvider {

    fun getLocales(): LocaleListCompat

    fun parseLocale(languageTag: String): Locale
}
