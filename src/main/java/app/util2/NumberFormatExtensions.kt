/*
 * Formats numbers with Brazilian Portuguese conventions. Decimals keep at most one fraction digit,
 * and currency text comes from the locale's NumberFormat and is then adjusted; the Float overloads
 * delegate to the shared formatters or to the Double version.
 */
package app.util2

import java.text.NumberFormat
import java.util.Locale

private val CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
private val DECIMAL_FORMAT = NumberFormat.getInstance(Locale("pt", "BR")).apply {
    maximumFractionDigits = 1
}

fun Double.formatDecimal(): String {
    return DECIMAL_FORMAT.format(this)
}

fun Float.formatDecimal(): String {
    return DECIMAL_FORMAT.format(this)
}

fun Double.formatCurrency(prettyRound: Boolean = false): String {
    // Separates the currency symbol from the amount and optionally drops zero cents
    return CURRENCY_FORMAT.format(this).let {
        var result = it
        // Index of the character just before the first digit, so "R$12,50" gives 1; with no digit
        // the result is -2 and nothing is changed.
        val number = result.indexOfFirst { char -> char.isDigit() }.minus(1)
        if (number > 0) {
            val numberDigit = result[number]
            if (numberDigit == '$') {
                // Inserts a space after '$', turning "R$12,50" into "R$ 12,50".
                result = result.replaceRange(number + 1, number + 1, " ")
            }
            // "R$ 12,00" becomes "R$ 12", while "R$ 12,50" stays unchanged.
            if (prettyRound && result.endsWith(",00")) {
                result = result.replace(",00", "")
            }
        }
        return@let result
    }
}

fun Float.formatCurrency(prettyRound: Boolean = false): String {
    return toDouble().formatCurrency(prettyRound)
}
