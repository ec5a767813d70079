/*
 * Binds a list of Coupon2 banners into HighlightBanner views for a RecyclerView. Banners whose
 * action is a FilterAction act as checkable toggles: a tap flips the check, records the position
 * in a set the adapter keeps so later binds restore it, and reports the new state to the check
 * listener. Other banners report a plain click to the click listener instead. Items take the fixed
 * width when one is given, otherwise they fill the row with equal side margins.
 */
package highlights.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cache.ImageCacheConfiguration
import coupon3.Coupon2
import coupon3.CouponAction
import app.image.loadImage
import app.highlight.HighlightCheckListener
import app.highlight.HighlightClickListener
import seasonal.HighlightBanner

class HighlightBannerAdapter(
    private val banners: List<Coupon2>,
    private val itemWidth: Int?,
    private val horizontalPaddingIfSingle: Int,
    var highlightClickListener: HighlightClickListener?,
    var highlightCheckListener: HighlightCheckListener?,
) : RecyclerView.Adapter<HighlightBannerAdapter.BannerViewHolder>() {

    /**
     * Checked state lives here rather than in the views because views are recycled, so each bind
     * reads it back by position.
     */
    private val checkedPositions = mutableSetOf<Int>()

    private fun onBannerClick(holder: BannerViewHolder, position: Int, rootView: View?) {
        if (holder.bannerView.isCheckable) {
            holder.bannerView.isChecked = !holder.bannerView.isChecked
            if (holder.bannerView.isChecked) checkedPositions.add(position) else checkedPositions.remove(position)
            highlightCheckListener?.onCheckedChanged(
                banners[position],
                position,
                holder.bannerView.isChecked
            )
        } else {
            highlightClickListener?.onHighlightClick(banners[position], position)
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Relies on onCreateViewHolder creating a HighlightBanner as every item view; the cast
         * throws for any other view.
         */
        val bannerView: HighlightBanner
            get() = itemView as HighlightBanner
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bannerView.image.loadImage(
            banners[position].imageUrl,
            imageCacheConfiguration = ImageCacheConfiguration.ALL_ENABLED
        )
        // Both flags are set on every bind because a recycled view still carries the previous
        // banner's checkable and checked values.
        holder.bannerView.isCheckable = banners[position].action is CouponAction.FilterAction
        holder.bannerView.isChecked = position in checkedPositions
        holder.bannerView.image.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.bannerView.setOnClickListener {
            onBannerClick(holder, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // A fixed item width is used as is; otherwise the single item fills the row with side padding
        val params = itemWidth?.let {
            RecyclerView.LayoutParams(it, ViewGroup.LayoutParams.WRAP_CONTENT)
        } ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = horizontalPaddingIfSingle
            leftMargin = horizontalPaddingIfSingle
        }
        return BannerViewHolder(HighlightBanner(parent.context).apply {
            layoutParams = params
        })
    }

    override fun getItemCount(): Int = banners.size
}
