/*
 * Draws a row of rounded-bar page indicators centred along the bottom of a horizontal
 * RecyclerView, and reserves bottom space under each item. On every draw pass it first paints one
 * inactive bar per adapter item, then paints the current page's bar in the active colour over it.
 * The current page is the first fully visible item; when no item is fully visible, it is whichever
 * of the first and last partly visible items shows more width. Each draw helper sets the colour of
 * the single shared Paint before drawing.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class PageIndicatorDecoration(
    private val indicatorActiveColor: Int,
    private val indicatorInactiveColor: Int,
    private val bottomSpacingInPixels: Int,
    private val indicatorHeightInPixels: Int,
    private val indicatorWidthInPixels: Int,
    private val indicatorSpacingInPixels: Int,
    indicatorRadiusInPixels: Int,
) :
    RecyclerView.ItemDecoration() {

    private val selectedColor = indicatorActiveColor
    private val unselectedColor = indicatorInactiveColor
    private val radius = indicatorRadiusInPixels.toFloat()

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * The offset is position times (width + spacing), which lands exactly on the inactive bar at
     * that index. For example, width 10, spacing 6 and position 2 give indicatorStartX + 32.
     */
    private fun drawActiveIndicator(c: Canvas, position: Int, indicatorStartX: Float, indicatorPosY: Float) {

        paint.color = selectedColor

        val indicatorWidth = indicatorWidthInPixels + indicatorSpacingInPixels
        val startX = indicatorStartX + position * indicatorWidth

        drawIndicator(c, startX, indicatorWidthInPixels.toFloat(), indicatorPosY)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
    ) {
        paint.color = unselectedColor

        val itemWidth = indicatorWidthInPixels + indicatorSpacingInPixels
        var startX = indicatorStartX
        for (i in 0 until itemCount) {
            drawIndicator(c, startX, indicatorWidthInPixels.toFloat(), indicatorPosY)
            startX += itemWidth
        }
    }

    /**
     * Each bar spans indicatorHeightInPixels downward from top, with corners rounded by radius on
     * both axes.
     */
    private fun drawIndicator(c: Canvas, start: Float, width: Float, top: Float) {
        val startXRect = start
        val startYRect = top
        val endXRect = start + width
        val endYRect = top + indicatorHeightInPixels

        c.drawRoundRect(startXRect, startYRect, endXRect, endYRect, radius, radius, paint)
    }

    /**
     * Counts the pixels of the item's view that lie within the parent's horizontal bounds. For
     * example, left -200 and right 300 in a 400-wide parent give 300. Returns 0 when no view
     * exists for the position.
     */
    private fun getVisibleItemWidth(
        layoutManager: LinearLayoutManager,
        parent: RecyclerView,
        position: Int,
    ): Int {
        val firstView = layoutManager.findViewByPosition(position) ?: return 0
        val firstViewLeft = max(0, firstView.left)
        val firstViewRight = min(parent.width, firstView.right)
        return firstViewRight - firstViewLeft
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Every item gets this bottom offset, leaving room for the indicator row below the items.
        outRect.bottom = bottomSpacingInPixels
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0
        // Row width is n bars plus n-1 gaps, and max keeps the gap count from going negative when
        // there are no items. For example, 3 items, width 10 and spacing 6 give 42, so a 400-wide
        // parent starts the row at 179.
        val totalLength = indicatorWidthInPixels * itemCount + indicatorSpacingInPixels * max(0, itemCount - 1)
        val indicatorStartX = (parent.width - totalLength) * 0.5f

        // Bars sit just inside the bottom padding, with their bottom edge at height minus
        // paddingBottom.
        val indicatorPosY = (parent.height - parent.paddingBottom) - indicatorHeightInPixels.toFloat()

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // Fails unless the layout manager is a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        var activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // No item is fully visible, for example in the middle of a swipe.
        if (activePosition == RecyclerView.NO_POSITION) {
            activePosition = layoutManager.findFirstVisibleItemPosition()
            // With no visible item, only the inactive bars are drawn.
            if (activePosition == RecyclerView.NO_POSITION) {
                return
            }

            // Fall back to the other candidate position when more of its view is visible
            val first = getVisibleItemWidth(layoutManager, parent, activePosition)

            val last = layoutManager.findLastVisibleItemPosition()
            val second = getVisibleItemWidth(layoutManager, parent, last)

            // A tie keeps the first visible item.
            if (first < second) {
                activePosition = last
            }
        }


        drawActiveIndicator(c, activePosition, indicatorStartX, indicatorPosY)
    }
}
