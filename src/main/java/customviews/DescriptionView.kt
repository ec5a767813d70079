/*
 * Shows an optional description in a title layout, set once at construction.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TitleBinding

class DescriptionView(
    context: Context,
    attrs: AttributeSet?,
    descriptionText: String?,
) : LinearLayout(context, attrs) {

    val binding: TitleBinding = TitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        setView(descriptionText)
    }
    private fun setView(descriptionText: String?) {
        // Null or blank input is skipped, leaving titleText as the inflated layout set it.
        if(!descriptionText.isNullOrBlank()) binding.titleText.text = descriptionText
    }
}
