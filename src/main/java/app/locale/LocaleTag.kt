/*
 * Converts a Locale to its language tag using the standard library.
 */
package app.locale

import java.util.Locale

fun toLanguageTag(locale: Locale): String = locale.toLanguageTag()
