package ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that draws a drawable as divider between items of a list or grid.
 */
abstract class DividerDecoration(
    @DrawableRes private val drawableRes: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Sub classes should calculate and apply offsets to the item
     */
    protected abstract fun applyOffsets(outRect: Rect?, spanIndex: Int, parent: RecyclerView?)

    /**
     * Sub classes should calculate where a divider should be drawn
     */
    protected abstract fun getDividerBounds(spanIndex: Int, parent: RecyclerView?, child: View?): Rect

    /**
     * With no adapter set, nothing is drawn.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val lastRowItemCount = getLastRowItemCount(parent)
        val childCount = parent.childCount
        var lastDrawPosition = RecyclerView.NO_POSITION

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // lastDrawPosition only rises, so a child whose adapter position is below one already handled
            // is skipped.
            if (position < lastDrawPosition) {
                continue
            }
            lastDrawPosition = position
            // The last row gets no divider unless showLastDivider is set
            val skipDrawOffset = !showLastDivider && position >= itemCount - lastRowItemCount
            // If grid we only draw divider on first span
            if (skipDrawOffset || isNotFirstSpan(position, parent)) {
                // In grids only items whose span index is 0 draw, so one divider serves the whole
                // row.
                continue
            }

            val dividerBounds = getDividerBounds(getSpanIndex(position, parent), parent, child)
            // The drawable is fetched for every drawn child, and !! throws if none is returned.
            val drawable = ContextCompat.getDrawable(parent.context, drawableRes)!!
            drawable.bounds = dividerBounds
            drawable.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // !! throws when no adapter is set, unlike drawing, which returns early.
        val itemCount = parent.adapter!!.itemCount
        val lastRowItemCount = getLastRowItemCount(parent)
        // This is the same cutoff as drawing: with 10 items and 2 in the last row, positions 8 and
        // 9 get no offsets unless showLastDivider is set.
        if (showLastDivider || position < itemCount - lastRowItemCount) {
            applyOffsets(outRect, getSpanIndex(position, parent), parent)
        }
    }

    /**
     * If this is a grid layout, returns the number of items in the last row. Otherwise, 1 is
     * returned.
     */
    private fun getLastRowItemCount(parent: RecyclerView): Int {
        if (parent.layoutManager is GridLayoutManager) {
            val manager = parent.layoutManager as GridLayoutManager
            val lookup = manager.spanSizeLookup
            val spanCount: Int = manager.spanCount
            val adapter = parent.adapter!!
            val itemCount = adapter.itemCount

            // Walks back from the end to the nearest item whose span index is 0; if that is index 8
            // of 10, it returns 2. An empty adapter or no match falls through to 1.
            for (i in itemCount - 1 downTo 0) {
                val spanIndex = lookup.getSpanIndex(i, spanCount)
                if (spanIndex == 0) {
                    return itemCount - i
                }
            }
        }

        return 1
    }

    private fun getSpanIndex(position: Int, parent: RecyclerView): Int {
        if (parent.layoutManager !is GridLayoutManager) {
            // Outside grids the position itself is passed on as the span index.
            return position
        }
        val manager = parent.layoutManager as GridLayoutManager
        return manager.spanSizeLookup.getSpanGroupIndex(position, manager.spanCount)
    }

    private fun isNotFirstSpan(position: Int, parent: RecyclerView): Boolean {
        // Always false outside GridLayoutManager.
        return parent.layoutManager is GridLayoutManager &&
            (parent.layoutManager as GridLayoutManager).spanSizeLookup
                .getSpanIndex(position, (parent.layoutManager as GridLayoutManager).spanCount) > 0
    }

    fun getDrawableRes() = drawableRes

    protected fun isVerticalLayout(parent: RecyclerView): Boolean =
        if (parent.layoutManager is LinearLayoutManager) {
            (parent.layoutManager as LinearLayoutManager).reverseLayout
        } else {
            // Managers that are not LinearLayoutManager count as not vertical.
            false
        }
}
