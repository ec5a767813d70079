/*
 * Shows a list of coupons as badge views in a RecyclerView and passes user interaction on to
 * listeners. A badge is checkable only when its coupon's action is a filter action. Those badges
 * notify the check listener, and all others notify the click listener. Both listeners can be
 * replaced after construction. The bound lambdas read the listener fields when an event fires, so
 * a replacement also applies to rows that are already bound.
 */
package highlight.badge

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.highlight.HighlightCheckListener
import app.highlight.HighlightClickListener
import br.com.jalvirel.gastro.modules.highlights.permanent.HighlightBadge
import coupon3.Coupon2
import coupon3.CouponAction

internal class BadgeAdapter(
    private val badges: List<Coupon2>,
    private var highlightClickListener: HighlightClickListener?,
    private var highlightCheckListener: HighlightCheckListener?,
) : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        badges[position].run {
            holder.badgeView.title = title
            holder.badgeView.isCheckable = this.action is CouponAction.FilterAction

            // The listener depends on the badge's action: filter badges report check changes,
            // the others report clicks.
            if (this.action is CouponAction.FilterAction) {
                // The unused listener is cleared because views are recycled. Without this, a
                // holder that was earlier bound to the other kind of badge would keep firing its
                // old callback as well.
                holder.badgeView.setOnClickListener(null)
                // The lambda looks up badges[position] using the position captured at bind time,
                // so it reports the coupon this row was bound to.
                holder.badgeView.setOnCheckedChangeListener { _, b ->
                    highlightCheckListener?.onCheckedChanged(
                        badges[position],
                        position,
                        b
                    )
                }
            } else {
                holder.badgeView.setOnCheckedChangeListener(null)
                holder.badgeView.setOnClickListener {
                    highlightClickListener?.onHighlightClick(badges[position], position)
                }
            }
        }
    }

    override fun getItemCount() = badges.size

    /**
     * Each row's view is built in code as a wrap-content HighlightBadge. BadgeViewHolder depends
     * on this when it casts itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val badgeView = HighlightBadge(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        return BadgeViewHolder(badgeView)
    }

    fun setCheckListener(checkListener: HighlightCheckListener?) {
        this.highlightCheckListener = checkListener
    }

    fun setClickListener(clickListener: HighlightClickListener?) {
        this.highlightClickListener = clickListener
    }

    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This cast holds only because onCreateViewHolder always passes a HighlightBadge. Any
         * other view type would throw here.
         */
        val badgeView: HighlightBadge
            get() = itemView as HighlightBadge
    }
}
