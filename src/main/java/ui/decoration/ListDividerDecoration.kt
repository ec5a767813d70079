/*
 * Draws a horizontal divider across the list's padded width at the drawable's intrinsic height. It
 * goes below each item, or above it when the LinearLayoutManager uses reverseLayout. The base
 * class reserves that height through applyOffsets and places the drawable through
 * getDividerBounds.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration for lists; the divider size is the drawable's intrinsic height.
 */
class ListDividerDecoration(
    dividerDrawableRes: Int,
    showLastDivider: Boolean = false
) : DividerDecoration(dividerDrawableRes, showLastDivider) {

    private fun getDividerHeight(spanIndex: Int, parent: RecyclerView?): Int {
        // A null parent, context or drawable gives a height of 0, so no space is reserved.
        val drawable = parent?.context?.let { ContextCompat.getDrawable(it, getDrawableRes()) }
        return drawable?.intrinsicHeight ?: 0
    }

    override fun getDividerBounds(spanIndex: Int, parent: RecyclerView?, child: View?): Rect {
        val bounds = Rect(0, 0, 0, 0)
        val translationX = child!!.translationX.toInt()
        val translationY = child.translationY.toInt()
        val params = child.layoutParams as RecyclerView.LayoutParams

        bounds.left = parent!!.paddingLeft + translationX
        bounds.right = parent.width - parent.paddingRight + translationX

        val dividerHeight = getDividerHeight(spanIndex, parent)
        if (isVerticalLayout(parent)) {
            // Starting outside the margin, the divider fills the offset space that applyOffsets
            // reserves next to that edge. Adding the translation keeps it aligned with an item
            // that has been moved.
            bounds.bottom = child.top - params.topMargin + translationY
            bounds.top = bounds.bottom - dividerHeight
        } else {
            bounds.top = child.bottom + params.bottomMargin + translationY
            bounds.bottom = bounds.top + dividerHeight
        }

        return bounds
    }

    override fun applyOffsets(outRect: Rect?, spanIndex: Int, parent: RecyclerView?) {

        if (isVerticalLayout(parent!!)) {
            outRect!![0, getDividerHeight(spanIndex, parent), 0] = 0
        } else {
            outRect!![0, 0, 0] = getDividerHeight(spanIndex, parent)
        }
    }
}
