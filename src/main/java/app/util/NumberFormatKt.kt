/*
 * Formats doubles with Brazilian Portuguese conventions, either as plain decimals with exactly the
 * requested fraction digits or as currency.
 */
package app.util

import java.text.NumberFormat
import java.util.Locale

fun Double.formatDecimal(digits: Int) = NumberFormat.getNumberInstance(Locale("pt", "BR")).run {
    minimumFractionDigits = digits
    maximumFractionDigits = digits
    format(this@formatDecimal)
}

fun Double.formatCurrency(): String = Locale("pt", "BR").run {
    NumberFormat.getCurrencyInstance(this).format(this@formatCurrency)
}
