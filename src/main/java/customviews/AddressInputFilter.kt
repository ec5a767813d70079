package customviews

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the address form fields: keeps letters, digits, spaces and the punctuation an
 * address uses, and drops any other character (emoji, symbols).
 */
object AddressInputFilter : InputFilter {

    private const val ALLOWED_PUNCTUATION = ".,-/#'ºª°()&"

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isLetterOrDigit() || c.isWhitespace() || c in ALLOWED_PUNCTUATION) kept.append(c)
        }
        // null keeps the input as typed.
        return if (kept.length == end - start) null else kept
    }
}
