/*
 * A clickable filter button whose appearance follows the applied-filter count and the arrow flag.
 * Setting either property re-renders the view through refresh(). Refresh is not run at
 * construction, so the inflated layout's defaults show until a property is set. Clicks go to the
 * onClick lambda, which can be swapped at any time.
 */
package br.com.jalvirel.gastro.modules.home.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ui.binding.ItemCardBinding
import app.util.hide
import app.util.show
import app.legacy.DrawableIds

class FiltersButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ItemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(context), this)

    var appliedFiltersCount: Int = 0
        set(value) {
            field = value
            refresh()
        }

    var showArrow: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    var onClick: () -> Unit = {}

    init {
        setBackgroundResource(DrawableIds.background)
        isClickable = true
        // The listener reads onClick when the click happens, so any later assignment or
        // setOnClickListener call takes effect without re-registering.
        super.setOnClickListener { onClick() }
    }

    // Replaces the click handler invoked by the view's own click listener.
    fun setOnClickListener(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun refresh() {
        // A count of zero hides the badge and keeps the optional end arrow. Any other count,
        // including negatives, shows the count text and drops the arrow.
        when (appliedFiltersCount) {
            0 -> {
                with(binding) {
                    iconImage.hide()
                    valueText.hide()
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.filterIcon,
                        0,
                        if (showArrow) DrawableIds.arrow else 0,
                        0
                    )
                }
            }
            else -> {
                with(binding) {
                    iconImage.show()
                    valueText.show()
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.filterIcon,
                        0,
                        0,
                        0
                    )
                    valueText.text = appliedFiltersCount.toString()
                }
            }
        }
        // This runs for every count. For example, with a count of 3 and showArrow true, no arrow
        // is drawn but the spacer is still gone.
        binding.spacer.isGone = showArrow
    }
}
