/*
 * ConstraintLayout wrapper that inflates a text layout into itself and shows the given string,
 * fixed at construction.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ConstrainedTextBinding

class ConstrainedTextView(
    context: Context,
    attrs: AttributeSet?,
    text: String,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    val binding: ConstrainedTextBinding = ConstrainedTextBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        setView(text)
    }
    private fun setView(text: String) {
        binding.text.text = text
    }
}
