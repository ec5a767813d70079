/*
 * Custom ConstraintLayout that inflates a text-and-image layout into itself and exposes setters
 * for its icon, title and message.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemTextImageBinding

class ErrorDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    val binding = ItemTextImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the drawable resource as the icon's background, not its image content.
     */
    fun setImage(image: Int) = with(binding) {
        icon.setBackgroundResource(image)
    }

    fun setText(text: String) = with(binding) {
        primaryText.text = text
    }

    /**
     * The title goes to secondaryText and the message to primaryText; setTitle takes a string
     * resource id, while setTitleDialog takes a literal string.
     */
    fun setTitle(title: Int) = with(binding) {
        secondaryText.setText(title)
    }

    fun setTitleDialog(title: String) = with(binding) {
        secondaryText.text = title
    }
}
