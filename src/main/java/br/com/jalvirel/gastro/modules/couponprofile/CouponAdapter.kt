/*
 * Shows a list of coupon profiles in a RecyclerView, one row per coupon, with its code, discount,
 * conditions and a rules text that can be expanded. The adapter owns the list and hands each
 * coupon to CouponViewHolder.bind, while updateCoupons either appends to the list or replaces it
 * and then redraws every row. When the companies button is enabled, each tap on it goes to
 * OnCouponClickListener with the coupon and its position.
 */
package br.com.jalvirel.gastro.modules.couponprofile

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coupon5.CouponProfile
import app.ui.binding.ItemCouponBinding
import app.legacy.DrawableIds
import app.legacy.StringIds
import unnamed.CouponHelper.describeCoupon
import app.util.hide
import app.util.joinLines
import app.util.setDrawables
import app.util.show

class CouponAdapter(
  couponsList: ArrayList<CouponProfile>,
  private val resources: Resources,
  private val shouldDisplaySeeCompaniesButton: Boolean,
  private val listener: OnCouponClickListener
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

  /**
   * Holds the same list object the caller passed in, not a copy, so updateCoupons also changes the
   * caller's list.
   */
  private val coupons: ArrayList<CouponProfile> = couponsList

  /**
   * An empty incoming list is ignored, so it never clears the rows; otherwise isMoreCoupons true
   * appends (3 shown plus 2 new gives 5) and false replaces them.
   */
  fun updateCoupons(coupons: ArrayList<CouponProfile>, isMoreCoupons: Boolean) {
    if (coupons.isNotEmpty()) {
      if (isMoreCoupons) {
        this.coupons.addAll(coupons)
      } else {
        this.coupons.clear()
        this.coupons.addAll(coupons)
      }
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(viewHolder: CouponViewHolder, position: Int) {
    viewHolder.bind(coupons[position])
    // With the flag off no click listener is set here, and bind hides the button.
    if (shouldDisplaySeeCompaniesButton) {
      viewHolder.binding.buttonSeeCompanies.setOnClickListener {
        listener.onCouponClick(coupons[position], position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
    val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return CouponViewHolder(binding, resources, shouldDisplaySeeCompaniesButton)
  }

  override fun getItemCount(): Int {
    return coupons.size
  }

  class CouponViewHolder(
    val binding: ItemCouponBinding,
    private val resources: Resources,
    private val showSeeCompaniesButton: Boolean,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(couponResult: CouponProfile) {
      binding.txtCode.text = couponResult.code
      binding.txtDiscount.text = couponResult.discountValue
      // First-purchase coupons use their own string; both formats take the order minimum first,
      // then the validity date.
      binding.txtConditions.text = if (couponResult.firstPurchaseOnly) {
        resources.getString(StringIds.coupon_conditions_first_purchase, couponResult.orderMinimum, couponResult.validUntil)
      } else {
        resources.getString(StringIds.coupon_conditions, couponResult.orderMinimum, couponResult.validUntil)
      }
      // Every bind resets the rules to collapsed, because rows are recycled and a reused view may
      // still show the previous coupon's expanded state.
      binding.txtRulesDescription.text = couponResult.describeCoupon(resources).joinLines()
      binding.txtRules.setDrawables(drawableEnd = DrawableIds.ic_expand)
      binding.txtRulesDescription.hide()
      binding.txtRules.text = resources.getString(StringIds.show_rules)
      // Expands or collapses the rules text and swaps the toggle's icon and label
      binding.txtRules.setOnClickListener {
        // GONE is read as the collapsed state.
        if (binding.txtRulesDescription.visibility == View.GONE) {
          binding.txtRules.setDrawables(drawableEnd = DrawableIds.ic_collapse)
          binding.txtRulesDescription.show()
          binding.txtRules.text = resources.getString(StringIds.hide_rules)
        } else {
          binding.txtRules.setDrawables(drawableEnd = DrawableIds.ic_expand)
          binding.txtRulesDescription.hide()
          binding.txtRules.text = resources.getString(StringIds.show_rules)
        }
      }
      binding.buttonSeeCompanies.visibility = if (!showSeeCompaniesButton) View.GONE else View.VISIBLE
    }
  }

  interface OnCouponClickListener {
    fun onCouponClick(coupon: CouponProfile, position: Int)
  }
}
