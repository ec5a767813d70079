/*
 * A horizontal paging carousel of Coupon2 banners. A PagerSnapHelper settles it on one page at a
 * time, and a PageIndicatorDecoration draws page dots when there is more than one banner. Setting
 * banners builds a new HighlightBannerAdapter whose item width comes from the parent's measured
 * width, rechecks visibility, and rebuilds the spacing and indicator decorations. The init block
 * reads the spacing and indicator attributes, falling back to library dimensions and colors, then
 * sets everything up without indicators because banners is still empty. When scrolling comes to
 * rest, a scroll listener logs the position of the snapped item.
 */
package br.com.jalvirel.gastro.modules.highlights.seasonal.list

import highlights.banner.HighlightBannerAdapter
import decoration.PageIndicatorDecoration
import decoration.SpaceItemDecoration
import br.com.jalvirel.gastro.R
import app.highlight.HighlightCheckListener
import app.highlight.HighlightClickListener
import coupon3.Coupon2
import br.com.jalvirel.gastro.R as PageIndicatorR

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class HighlightBannerList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.gastro_highlight_bannerListStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    private companion object {
        private val defStyleRes = R.style.Gastro_HighlightBannerList
    }

    /**
     * PagerSnapHelper limits a fling to one item and settles the nearest item in the centre.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == SCROLL_STATE_IDLE) {
                // findSnapView gives the child the helper would settle on; it is null when nothing
                // is laid out, and the callback then stops.
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                // Logs position 0 if no layout manager is attached.
                Log.e("Snapped Item Position:", "${layoutManager?.getPosition(snapView) ?: 0}")
            }
        }
    }

    /**
     * Dots only appear for two or more banners: one banner gives addBottomIndicators = false, and
     * any existing indicator decoration is removed.
     */
    var banners: List<Coupon2> = emptyList()
        set(value) {
            field = value
            updateAdapter()
            updateVisibility()
            updateLayout(addBottomIndicators = banners.size > 1)
        }

    var hideIfEmpty: Boolean = false
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * Also rebuilds the indicators, using the current banner count; during init banners is empty,
     * so no dots are added.
     */
    var spacingBetweenItems: Int = 0
        set(value) {
            field = value
            updateLayout(addBottomIndicators = banners.size > 1)
        }

    var aroundSpacing: Int = 0
        set(value) {
            field = value
            updateLayout(addBottomIndicators = banners.size > 1)
        }

    var highlightClickListener: HighlightClickListener? = null
        set(value) {
            field = value
            (adapter as? HighlightBannerAdapter)?.highlightClickListener = value
        }

    var highlightCheckListener: HighlightCheckListener? = null
        set(value) {
            field = value
            (adapter as? HighlightBannerAdapter)?.highlightCheckListener = value
        }

    /**
     * Both decorations are tracked so that each rebuild can remove the previous instance before
     * adding a new one.
     */
    private var indicatorDecoration: PageIndicatorDecoration? = null
    private var spacingDecoration: SpaceItemDecoration? = null
    /**
     * These indicator fields are read only when a PageIndicatorDecoration is built. Init sets them
     * before any build can happen, because banners is empty until after construction.
     */
    private var activeIndicatorColor: Int = 0
    private var inactiveIndicatorColor: Int = 0
    private var indicatorSize: Int = 0
    private var indicatorSpacing: Int = 0
    private var indicatorMarginTop: Int = 0
    private var indicatorMarginBottom: Int = 0
    private var indicatorOffset: Int = 0

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(scrollListener)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightBannerList, defStyleAttr, defStyleRes)
        try {
            hideIfEmpty = typedArray.getBoolean(R.styleable.HighlightBannerList_gastro_highlight_hideIfEmpty, false)
            spacingBetweenItems =
                typedArray.getDimensionPixelSize(R.styleable.HighlightBannerList_gastro_highlight_spacingBetweenItems, 0)
            aroundSpacing = typedArray.getDimensionPixelSize(R.styleable.HighlightBannerList_gastro_highlight_aroundSpacing, 0)
            // Without the attribute, the default comes from the library's page indicator
            // dimension; the size is used as both the width and the height of a dot.
            indicatorSize = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorSize,
                context.resources.getDimensionPixelSize(PageIndicatorR.dimen.gastro_pageIndicator_size)
            )
            indicatorSpacing = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorSpacing,
                context.resources.getDimensionPixelSize(PageIndicatorR.dimen.gastro_pageIndicator_spacing)
            )
            indicatorMarginTop = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorMarginTop,
                context.resources.getDimensionPixelSize(PageIndicatorR.dimen.gastro_pageIndicator_marginTop)
            )
            indicatorMarginBottom = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorMarginBottom,
                context.resources.getDimensionPixelSize(PageIndicatorR.dimen.gastro_pageIndicator_marginBottom)
            )
            activeIndicatorColor = typedArray.getColor(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorActiveColor,
                ContextCompat.getColor(context, R.color.gastro_pageIndicator_indicatorActiveColor)
            )
            inactiveIndicatorColor = typedArray.getColor(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorInactiveColor,
                ContextCompat.getColor(context, R.color.gastro_pageIndicator_indicatorInactiveColor)
            )
            indicatorOffset = typedArray.getDimensionPixelSize(
                R.styleable.HighlightBannerList_gastro_highlight_indicatorOffset,
                0
            )

            updateAdapter()
            // Passes false because banners is always empty at this point; the indicators get added
            // only once the banners setter receives more than one item.
            updateLayout(addBottomIndicators = false)
            updateVisibility()
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateBottomIndicators(addBottomIndicators: Boolean) {
        // The old decoration is removed even when no new one is added, which is how switching to a
        // single banner clears the dots.
        indicatorDecoration?.let { removeItemDecoration(it) }
        if (addBottomIndicators) {
            indicatorDecoration = PageIndicatorDecoration(
                indicatorActiveColor = activeIndicatorColor,
                indicatorInactiveColor = inactiveIndicatorColor,
                indicatorHeightInPixels = indicatorSize,
                indicatorSpacingInPixels = indicatorSpacing,
                bottomSpacingInPixels = indicatorMarginTop + indicatorSize + indicatorMarginBottom + indicatorOffset,
                indicatorWidthInPixels = indicatorSize,
                indicatorRadiusInPixels = indicatorSize / 2
            )
            addItemDecoration(indicatorDecoration!!)
        }
    }

    private fun updateSpacingDecoration() {
        spacingDecoration?.let { removeItemDecoration(it) }
        spacingDecoration = SpaceItemDecoration(spacingBetweenItems, aroundSpacing, aroundSpacing)
        addItemDecoration(spacingDecoration!!)
    }

    private fun updateVisibility() {
        if (hideIfEmpty) {
            visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The width is null when there are no banners, when the parent is not a View, or when the
     * parent has not been measured yet (width 0). It is computed only when the adapter is built.
     * Example: parent 1000, aroundSpacing 16 and spacingBetweenItems 8 give (1000 − 16 − 8) × 0.85
     * = 829.6, truncated to 829.
     */
    private fun updateAdapter() {
        // With several banners each one takes 85% of the free width, a single one fills it
        val itemWidth = banners.takeIf { it.isNotEmpty() }
            ?.let { (parent as? View)?.measuredWidth?.takeIf { it > 0 } }
            ?.let { parentNonNullWidth ->
                if (banners.size > 1) {
                    ((parentNonNullWidth - (aroundSpacing) - spacingBetweenItems) * 0.85).toInt()
                } else {
                    // A single banner subtracts aroundSpacing on both sides, so 1000 − 2 × 16 =
                    // 968.
                    parentNonNullWidth - (aroundSpacing * 2)
                }
            }

        adapter = HighlightBannerAdapter(
            banners = banners,
            itemWidth = itemWidth,
            horizontalPaddingIfSingle = aroundSpacing,
            highlightClickListener = highlightClickListener,
            highlightCheckListener = highlightCheckListener
        )
    }

    /**
     * Each call removes and re-adds both decorations, so the spacing decoration always comes
     * before the indicator decoration in the decoration list.
     */
    private fun updateLayout(addBottomIndicators: Boolean) {
        updateSpacingDecoration()
        updateBottomIndicators(addBottomIndicators)
    }
}
