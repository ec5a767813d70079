/*
 * Builds a disclaimer header in code, with an icon beside wrapping text. init reads the styled
 * attributes, createViews adds three children, and refreshViews fills them and reapplies
 * constraints. An invisible text view styled like the real text is baseline-aligned with it, and
 * the icon is centered on that view, so the icon sits on the first line of text. Setters that run
 * before createViews do nothing visible, because of the null-safe calls and the anchorId check.
 */
package br.com.jalvirel.gastro.modules.highlights.header

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.R as SharedR

class HighlightBadgeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.highlight_header_style,
    defStyleRes: Int = defaultStyleRes
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var imageView: AppCompatImageView? = null
    private var textView: AppCompatTextView? = null
    /**
     * Id of the invisible baseline view; it stays null until createViews, which is how
     * applyConstraints knows the children exist.
     */
    private var anchorId: Int? = null

    @StyleRes
    private var textAppearance: Int = 0

    private var textPaddingStart: Int = 0

    /**
     * Assigning this re-runs refreshViews, which rebinds text, padding, icon and constraints.
     */
    var disclaimer: String = ""
        set(value) {
            field = value
            refreshViews()
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.HighlightBadgeHeader,
                defStyleAttr,
                defStyleRes
            )
        try {
            // This runs refreshViews while the children are still null, so it only stores the
            // value; createViews shows it later.
            disclaimer = typedArray.getString(R.styleable.HighlightBadgeHeader_disclaimer) ?: "";
            textAppearance = typedArray.getResourceId(
                R.styleable.HighlightBadgeHeader_disclaimer_style,
                R.style.TextAppearance_Highlights_Badge
            )
            textPaddingStart = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBadgeHeader_disclaimer_padding_start,
                resources.getDimensionPixelSize(SharedR.dimen.disclaimer_padding)
            )
        } finally {
            typedArray.recycle()
        }
        // Must follow the attribute reads, since the children are styled with textAppearance and
        // padded with textPaddingStart.
        createViews()
    }

    private fun createViews() {
        imageView = AppCompatImageView(context).apply {
            id = generateViewId()
        }

        textView = AppCompatTextView(context).apply {
            id = generateViewId()
        }
        // Empty text view with the text's appearance, baseline-aligned with it,
        // so the icon is centered on the first line of text.
        val trick = AppCompatTextView(context).apply {
            id = generateViewId()
            anchorId = id
            // textView was assigned just above, so this block runs and gives the real text and the
            // invisible one the same appearance, which makes their baselines and line heights
            // match.
            textView?.run {
                TextViewCompat.setTextAppearance(this, textAppearance)
                TextViewCompat.setTextAppearance(this@apply, textAppearance)
            }
        }

        addView(trick, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
        addView(imageView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
        addView(textView, LayoutParams(
            LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT
        ).apply {
            horizontalWeight = 1f
        })
        applyConstraints()
        refreshViews()
    }

    private fun applyConstraints() {
        if (anchorId == null) {
            return
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // The icon's top and bottom track the invisible view rather than the parent, so the icon
        // is centered vertically on the height of the first line.
        imageView!!.run {
            constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(id, ConstraintSet.TOP, anchorId!!, ConstraintSet.TOP, 0)
            constraintSet.connect(id, ConstraintSet.BOTTOM, anchorId!!, ConstraintSet.BOTTOM, 0)
        }
        // Pinning start and end to the icon's own start and end centers this view horizontally on
        // the icon, and its baseline follows the text's first line.
        anchorId!!.run {
            constraintSet.connect(this, ConstraintSet.START, imageView!!.id, ConstraintSet.START, 0)
            constraintSet.connect(this, ConstraintSet.END, imageView!!.id, ConstraintSet.END, 0)
            constraintSet.connect(this, ConstraintSet.BASELINE, textView!!.id, ConstraintSet.BASELINE, 0)
        }
        // The text fills the space from the icon's end to the parent's end, and its top and bottom
        // links set the header's height.
        textView!!.run {
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            constraintSet.connect(id, ConstraintSet.START, imageView!!.id, ConstraintSet.END, 0)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        }
        constraintSet.applyTo(this)
    }

    private fun refreshViews() {
        imageView?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disclaimer))
        textView?.run {
            text = disclaimer
            // Applied as left padding with the other sides zeroed, separating the text from the
            // icon.
            setPadding(textPaddingStart, 0, 0, 0)
        }
        // Re-clones the current layout and reconnects the same anchors, so repeated calls leave
        // the constraints unchanged.
        applyConstraints()
    }

    companion object {
        @StyleRes
        private val defaultStyleRes = R.style.HighlightDisclaimer
    }
}
