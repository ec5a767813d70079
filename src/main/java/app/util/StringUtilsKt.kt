/*
 * Small String and span helpers for joining lines, attaching clickable spans, stripping
 * separators, lenient date parsing, and phone and email validation.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Appends a newline after every element, then drops the last one; an empty list gives an empty
 * string.
 */
fun ArrayList<String>.joinLines(): String {
    var result = ""
    for (s in this) {
        result += "$s\n"
    }
    return result.dropLast(1)
}

/**
 * The span hides the underline, and because its bounds are exclusive it does not grow when text is
 * inserted at its edges.
 */
fun SpannableString.setClickableSpan(clickAction: () -> Unit, start: Int, end: Int) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            clickAction()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = false
        }
    }
    setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.stripPunctuation(): String = replace(".", "")
        .replace("-", "")

/**
 * Any parse failure becomes null instead of an exception.
 */
fun String.parseDate(format: String = "dd/MM/yyyy"): Date? = try {
    SimpleDateFormat(format, Locale.getDefault()).parse(this)
} catch (e: Exception) {
    null
}

/**
 * Requires a whole-string match: an optional two-digit area code, optionally in parentheses and
 * followed by whitespace, then 4 or 5 digits, a hyphen and 4 digits, e.g. "(11) 91234-5678".
 */
fun String.isPhoneNumber(): Boolean {
    return !TextUtils.isEmpty(this) &&
            Pattern.compile("(\\(?\\d{2}\\)?\\s)?(\\d{4,5}\\-\\d{4})")
                .matcher(this)
                .matches()
}

fun String.isEmail(): Boolean {
    return !TextUtils.isEmpty(this) &&
            Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
