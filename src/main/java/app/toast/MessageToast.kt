/*
 * Shows a toast with a custom layout that holds a title and a description, hiding whichever one is
 * null. The toast displays itself as soon as it is built.
 */
package app.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import app.ui.binding.FrameTextBinding
import app.util.hide

class MessageToast(
    context: Context,
    title: String?,
    description: String?,
    duration: Int = LENGTH_LONG
) : Toast(context) {

    private val binding = FrameTextBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // The view must be set before bindContent runs, because bindContent ends by calling show.
        view = binding.root
        setDuration(duration)
        bindContent(title, description)
    }

    private fun bindContent(title: String?, description: String?) {
        if (title != null) binding.textTwo.text = title else binding.textTwo.hide()
        if (description != null) binding.textOne.text = description else binding.textOne.hide()
        show()
    }

    override fun setText(s: CharSequence?) {
        binding.textTwo.text = s.toString()
        binding.textOne.hide()
    }
}
