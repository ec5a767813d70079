package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.vicmikhailau.maskededittext.MaskedFormatter

/**
 * Re-formats [editText] with [formatter]'s mask after every edit and keeps the cursor at the end.
 */
class PhoneMaskWatcher(
    private val formatter: MaskedFormatter,
    private val editText: EditText,
) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Setting the text below fires this watcher again; that second call does nothing.
        if (isFormatting || s == null) return
        isFormatting = true
        val formatted = formatter.formatString(s.toString())?.toString().orEmpty()
        if (formatted != s.toString()) {
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        }
        isFormatting = false
    }
}
