/*
 * Compound view that inflates its layout into itself and, once in init, fills the icon, title and
 * subtitle from the view's XML attributes. The subtitle view stays reachable afterwards, so
 * callers can change its text.
 */
package br.com.jalvirel.gastro.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import databinding.CustomButtomDetailsBinding
import app.legacy.StyleableIds

class CustomButtomDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    /**
     * Declared above init so the layout is inflated and attached as children of this view before
     * init reads its views.
     */
    val binding = CustomButtomDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        val image = binding.dmCustomIconItem
        val title = binding.dmCustomTextViewTitleItem
        val subtitle = binding.dmCustomTextViewSubtitleItem

        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomButtomDetails)

        image.setImageDrawable(attributes.getDrawable(StyleableIds.CustomButtomDetails_icon))
        title.text = attributes.getString(StyleableIds.CustomButtomDetails_title)
        subtitle.text = attributes.getString(StyleableIds.CustomButtomDetails_subtitle)

        attributes.recycle()

        orientation = VERTICAL
    }

    /**
     * Gives callers the subtitle view so they can change its text after the XML values are
     * applied.
     */
    val textViewSubTitle: TextView get() = binding.dmCustomTextViewSubtitleItem
}
