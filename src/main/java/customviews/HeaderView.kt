/*
 * Vertical block showing a header string and a divider that can be hidden, both fixed at
 * construction.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ValidationOrigin

class HeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    header: String,
    val divider: Boolean = true,
) : LinearLayout(context, attrs) {

    val binding: ValidationOrigin = ValidationOrigin.inflate(LayoutInflater.from(context), this)

    init {
        // Runs after binding has inflated, since property initializers and init execute in
        // declaration order.
        orientation = VERTICAL
        setView(header)
    }
    private fun setView(headerString: String) {
        binding.headerText.text = headerString
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        binding.dividerView.visibility = if(divider) VISIBLE else GONE
    }
}
