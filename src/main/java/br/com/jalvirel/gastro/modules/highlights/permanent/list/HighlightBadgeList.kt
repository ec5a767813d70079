/*
 * A horizontal RecyclerView that shows Coupon2 badges through a BadgeAdapter. Setting badges
 * builds a new adapter that takes the listeners currently held in the fields, then rechecks
 * visibility. Each spacing setter swaps the single tracked SpaceItemDecoration, and each listener
 * setter passes its value to the adapter already attached. The init block reads the style
 * attributes, can build badges from android:entries, and then applies the adapter, the spacing and
 * the visibility.
 */
package br.com.jalvirel.gastro.modules.highlights.permanent.list

import highlight.badge.BadgeAdapter
import decoration.SpaceItemDecoration
import br.com.jalvirel.gastro.R
import app.highlight.HighlightCheckListener
import app.highlight.HighlightClickListener
import coupon3.Coupon2

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HighlightBadgeList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.gastro_highlight_badgeListStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Fallback style given to obtainStyledAttributes; values from the layout's attrs win over the
     * defStyleAttr theme attribute, which wins over this style.
     */
    private companion object {
        private val defStyleRes = R.style.Gastro_HighlightBadgeList
    }

    /**
     * Every assignment builds a fresh BadgeAdapter, even when the list is equal to the old one, so
     * the current listeners carry over to it.
     */
    var badges: List<Coupon2> = emptyList()
        set(value) {
            field = value
            updateAdapter()
            updateVisibility()
        }

    /**
     * When false, updateVisibility leaves the visibility as it is, so clearing the flag does not
     * bring back a view that is already GONE.
     */
    var hideIfEmpty: Boolean = false
        set(value) {
            field = value
            updateVisibility()
        }

    var spacingBetweenItems: Int = 0
        set(value) {
            field = value
            updateSpacingDecoration()
        }

    var aroundSpacing: Int = 0
        set(value) {
            field = value
            updateSpacingDecoration()
        }

    /**
     * Forwarding to the existing adapter makes the change take effect without a rebuild; later
     * adapters read this field in updateAdapter.
     */
    var highlightClickListener: HighlightClickListener? = null
        get() = field
        set(value) {
            field = value
            (adapter as? BadgeAdapter)?.setClickListener(value)
        }

    var highlightCheckListener: HighlightCheckListener? = null
        get() = field
        set(value) {
            field = value
            (adapter as? BadgeAdapter)?.setCheckListener(value)
        }

    /**
     * Declared above init so its null initializer runs first; the decoration added during init
     * then stays tracked and gets removed on the next change.
     */
    private var spacingDecoration: SpaceItemDecoration? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightBadgeList, defStyleAttr, defStyleRes)
        try {
            hideIfEmpty = typedArray.getBoolean(R.styleable.HighlightBadgeList_gastro_highlight_hideIfEmpty, false)
            spacingBetweenItems =
                typedArray.getDimensionPixelSize(R.styleable.HighlightBadgeList_gastro_highlight_spacingBetweenItems, 0)
            aroundSpacing = typedArray.getDimensionPixelSize(R.styleable.HighlightBadgeList_gastro_highlight_aroundSpacing, 0)

            // Each text entry becomes a Coupon2 that carries only its title.
            if (typedArray.hasValue(R.styleable.HighlightBadgeList_android_entries)) {
                badges = typedArray.getTextArray(R.styleable.HighlightBadgeList_android_entries)
                    .map { title ->
                        Coupon2(
                            title = title.toString()
                        )
                    }
            }

            // The setters above have already run some of these, but the adapter is only built when
            // entries exist, so these calls make sure an adapter is always attached.
            updateAdapter()
            updateSpacingDecoration()
            updateVisibility()
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateVisibility() {
        if (hideIfEmpty) {
            visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun updateAdapter() {
        adapter = BadgeAdapter(
            badges = badges,
            highlightClickListener = highlightClickListener,
            highlightCheckListener = highlightCheckListener
        )
    }

    private fun updateSpacingDecoration() {
        // Removing the previous decoration first keeps exactly one spacing decoration; otherwise
        // each change would stack another set of offsets.
        spacingDecoration?.let { removeItemDecoration(it) }
        spacingDecoration = SpaceItemDecoration(spacingBetweenItems, aroundSpacing, aroundSpacing)
        addItemDecoration(spacingDecoration!!)
    }
}
