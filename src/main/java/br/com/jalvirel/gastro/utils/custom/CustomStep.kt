/*
 * Step indicator view that inflates its layout into itself, then in init fills icon, title and
 * subtitle from XML attributes. It greys the texts unless the step is marked active, and hides the
 * connecting divider line for the last step.
 */
package br.com.jalvirel.gastro.utils.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.CustomStepBinding
import app.legacy.StyleableIds
import app.legacy.ViewIds

class CustomStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    /**
     * Inflates into this view, so the id lookups below search its own children; each lookup is
     * force-unwrapped and throws if an id is absent.
     */
    val binding = CustomStepBinding.inflate(LayoutInflater.from(context), this)

    init {

        val image = findViewById<ImageView>(ViewIds.step_icon)!!
        val subtitle = findViewById<TextView>(ViewIds.step_subtitle)!!
        val title = findViewById<TextView>(ViewIds.step_title)!!
        val divider = findViewById<View>(ViewIds.step_view_line)!!

        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomStep)

        image.setImageDrawable(attributes.getDrawable(StyleableIds.CustomStep_icon))
        title.text = attributes.getString(StyleableIds.CustomStep_title)
        subtitle.text = attributes.getString(StyleableIds.CustomStep_subtitle)

        // Both flags default to false when unset, so a step is grey unless isActive is true and
        // keeps its divider unless isLast is true.
        if (!attributes.getBoolean(StyleableIds.CustomStep_isActive, false)) {
            title.setTextColor(Color.parseColor("#9293a1"))
            subtitle.setTextColor(Color.parseColor("#9293a1"))
        }

        if(attributes.getBoolean(StyleableIds.CustomStep_isLast, false)) {
            // INVISIBLE rather than GONE keeps the line's space, so the last step lines up with
            // the others.
            divider.visibility = View.INVISIBLE
        }

        attributes.recycle()

        orientation = VERTICAL
    }
}
