package app.common.util

import java.text.Normalizer
import java.util.Locale

fun StringBuilder.appendIfNotBlank(str: String) {
    if (!isBlank()) append(str)
}

/**
 * Lowercases everything, then titlecases the first letter, so "hELLO" becomes "Hello".
 */
public fun String.capitalizeFirst(): String {
    val lowercased = lowercase()
    return if (lowercased.isNotEmpty()) {
        buildString {
            val firstChar = lowercased[0]
            append(if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString())
            append(lowercased.substring(1))
        }
    } else {
        lowercased
    }
}

/**
 * NFD splits "é" into "e" plus a combining mark, and the regex then removes that mark.
 */
fun String.stripAccents(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return nfdNormalizedString.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}
