/*
 * Displays an icon, a title text and a subtitle text in an inflated item layout, with setters that
 * take either resource ids or plain text.
 */
package br.com.jalvirel.gastro.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemInfoBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    val binding = ItemInfoBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setImage(imgId: Int) {
        binding.iconImage.setImageResource(imgId)
    }

    fun setText(text: Int) {
        binding.titleText.setText(text)
    }

    /**
     * The setTitle overloads write to subtitleText, while the setText overloads write to
     * titleText.
     */
    fun setTitle(titleId: Int) {
        binding.subtitleText.setText(titleId)
    }

    /**
     * titleId fills subtitleText and description fills titleText, the same targets the single
     * setters use.
     */
    fun setContent(
        imgId: Int,
        titleId: Int,
        description: Int
    ) {
        with(binding) {
            iconImage.setImageResource(imgId)
            subtitleText.setText(titleId)
            titleText.setText(description)
        }
    }

    fun setText(text: CharSequence) {
        binding.titleText.text = text
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }


}
