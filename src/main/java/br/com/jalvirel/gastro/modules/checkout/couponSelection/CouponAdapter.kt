/*
 * Feeds a RecyclerView from a list of coupon selections: an entry whose displayed coupon id is
 * "title" becomes a header row showing its code, and every other entry becomes a coupon row.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder dispatches through bindViewHolder to the header or coupon binder. The adapter
 * holds one selected coupon, and setSelectedCoupon and clearSelection redraw the whole list, so
 * checkbox state is recomputed on each bind. Row clicks are forwarded to the listener from
 * setListener, which may be null, in which case clicks only change the row locally.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponItemBinding
import app.ui.binding.TitleItemBinding
import androidx.compose.ui.graphics.toArgb
import app.coupon2.CouponType
import app.legacy.DrawableIds
import app.legacy.StringIds
import coupon5.CouponSelection
import app.theme.ColorPalette
import unnamed.CouponHelper
import app.util.hide
import app.util.joinLines
import app.util.makeInvisible
import app.util.setDrawables
import app.util.setTextColorByEnabled
import app.util.show

class CouponAdapter(
    private val listCoupons: ArrayList<CouponSelection>
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    private var listener: CouponActionListener? = null
    /**
     * Selection is matched by displayed coupon id, so a different instance with the same id still
     * shows as checked.
     */
    private var selectedCoupon: CouponSelection? = null

    sealed class CouponViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        class CouponItemViewHolder(val binding: CouponItemBinding) : CouponViewHolder(binding.root)
        class TitleViewHolder(val binding: TitleItemBinding) : CouponViewHolder(binding.root)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponViewHolder {
        // Any view type other than VIEW_TITLE gets a coupon row, and getItemViewType yields only
        // the two constants.
        return when (viewType) {
            VIEW_TITLE -> {
                TitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    CouponViewHolder.TitleViewHolder(it)
                }
            }

            else -> {
                CouponItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    CouponViewHolder.CouponItemViewHolder(it)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: CouponViewHolder, position: Int) {
        bindViewHolder(viewHolder, listCoupons[position], position)
    }

    override fun getItemCount() = listCoupons.size

    /**
     * An entry counts as a header only when its id equals "title" exactly.
     */
    override fun getItemViewType(position: Int): Int =
        if (listCoupons[position].displayCoupon.id == "title") VIEW_TITLE else VIEW_COUPON_ITEM

    private fun bindViewHolder(holder: CouponViewHolder, item: CouponSelection, position: Int) {
        when (holder) {
            is CouponViewHolder.CouponItemViewHolder -> {
                bindCouponItem(holder, item, position)
            }

            is CouponViewHolder.TitleViewHolder -> {
                bindTitle(holder, item.displayCoupon.code)
            }
        }
    }

    private fun bindCouponItem(
        holder: CouponViewHolder.CouponItemViewHolder,
        couponItem: CouponSelection,
        position: Int,
    ) = with(holder.binding) {

        val coupon = couponItem.displayCoupon

        // A blocked coupon never shows as checked, even when its id matches the selection; for
        // example, with "A" selected, a blocked row with id "A" stays unchecked.
        val isSelected =
            coupon.id == selectedCoupon?.displayCoupon?.id && !coupon.blocked

        couponCheckbox.isChecked = isSelected

        couponCheckbox.text = coupon.code.trim()
        txtDiscountValue.text = coupon.discountValue
        selectedContainer.makeInvisible()

        txtSubtitle.text = if (coupon.firstPurchaseOnly) holder.itemView.context.getString(
            StringIds.firstPurchaseSubtitle, coupon.orderMinimum, coupon.validUntil
        ) else holder.itemView.context.getString(
            StringIds.couponSubtitle, coupon.orderMinimum, coupon.validUntil
        )
        // Rules text is rebuilt and collapsed on every bind, so a recycled row does not carry over
        // the expanded state of another coupon.
        rulesText.text = with(CouponHelper) { coupon.describeCoupon(holder.itemView.resources) }.joinLines()
        rulesText.hide()
        txtRules.setDrawables(
            drawableEnd = DrawableIds.rulesCollapsedIcon
        )
        txtRules.text = holder.itemView.context.getString(StringIds.rulesCollapsedLabel)

        txtDiscountValue.setTextColorByEnabled(isEnable = !coupon.blocked)

        // The listener hears whether the coupon is enabled before the toggle, and the direction is
        // taken from the current visibility of rulesText, so a collapsed block expands and an
        // expanded one collapses.
        txtRules.setOnClickListener {
            listener?.onRulesToggled(!coupon.blocked)
            if (rulesText.isGone) {

                txtRules.setDrawables(
                    drawableEnd = DrawableIds.rulesExpandedIcon
                )

                rulesText.show()

                txtRules.text = holder.itemView.context.getString(StringIds.rulesExpandedLabel)
            } else {
                txtRules.setDrawables(
                    drawableEnd = DrawableIds.rulesCollapsedIcon
                )
                rulesText.hide()
                txtRules.text = holder.itemView.context.getString(StringIds.rulesCollapsedLabel)
            }
        }

        // The enabled-based colour set earlier stays for blocked coupons; enabled ones are
        // recoloured with the status tint for MuchPlusCouponType and the brand tone otherwise.
        if (coupon.blocked) {
            // Blocked coupons keep the disabled colour set above.
        } else if (coupon.type == CouponType.MuchPlusCouponType) {
            txtDiscountValue.setTextColor(ColorPalette.StatusColors.tint1.toArgb())
        } else {
            txtDiscountValue.setTextColor(ColorPalette.BrandColors.tone1.toArgb())
        }

        // The container with the clear button is shown only for blocked coupons, and its click
        // reports removal to the listener.
        if (coupon.blocked) {
            selectedContainer.show()

            clearButton.setOnClickListener(null)
            clearButton.setOnClickListener {
                listener?.onCouponRemoved()
            }
        } else {
            selectedContainer.hide()
        }

        couponCheckbox.isEnabled = !coupon.blocked

        // The position is the one captured at bind time; selection changes rebind every row, so
        // positions are refreshed then.
        couponCheckbox.setOnClickListener { listener?.onCouponSelected(couponItem, position) }
    }

    private fun bindTitle(holder: CouponViewHolder.TitleViewHolder, title: String) =
        with(holder.binding) {
            this.titleText.text = title
        }

    /**
     * Returns the index of the first entry whose code matches, or -1 when none does; header
     * entries are searched too, so for [title, A, B] the code of B gives 2.
     */
    fun findPositionByCode(code: String): Int {
        val coupon = listCoupons.firstOrNull { it.displayCoupon.code == code }
        return if (coupon != null) listCoupons.indexOf(coupon) else -1
    }

    fun setSelectedCoupon(item: CouponSelection) {
        selectedCoupon = item
        // The whole list is rebound because both the newly and the previously checked rows can
        // change.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedCoupon = null
        notifyDataSetChanged()
    }

    fun setListener(listener: CouponActionListener?) {
        this.listener = listener
    }

    fun getSelectedCoupon() = selectedCoupon
    /**
     * Fails on an out-of-range position, as list indexing does.
     */
    fun getCouponAt(position: Int) = listCoupons[position]

    interface CouponActionListener {
        fun onCouponSelected(item: CouponSelection, position: Int)
        fun onCouponRemoved()
        fun onRulesToggled(isEnable: Boolean)
    }

    companion object {
        private const val VIEW_COUPON_ITEM = 2
        private const val VIEW_TITLE = 1
    }
}
