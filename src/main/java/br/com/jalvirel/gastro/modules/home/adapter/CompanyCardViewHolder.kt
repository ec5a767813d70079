/*
 * Fills one company card from a CompanyNewHome: name, score, image, delivery fee or free-delivery
 * label, first category, badges, closed overlay and coupon count. What is visible depends on the
 * delivery form and the two constructor flags. RecyclerView reuses holders, so each bind sets
 * every view's text or visibility, and no value from the previous company stays on screen.
 */
package br.com.jalvirel.gastro.modules.home.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.company.CompanyNewHome
import app.legacy.DrawableIds
import app.legacy.RawIds
import app.legacy.StringIds
import app.ui.binding.CompanyCardBinding
import app.util.dpToPx
import app.util.formatMoney
import app.util.loadImage
import app.util.setDrawables
import app.util.show
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import kotlin.math.roundToInt

/**
 * showMinOrder controls the minimum-order text and showCouponsCount controls the coupon count
 * text, and both stay fixed for the life of the holder.
 */
class CompanyCardViewHolder(
    private val binding: CompanyCardBinding,
    private val resources: Resources,
    private val showMinOrder: Boolean,
    private val showCouponsCount: Boolean,
) : BaseCompanyViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    override fun bind(company: CompanyNewHome, deliveryForm: String) {
        binding.contentView.show()
        binding.companyNameTXT.text = company.name
        // A missing or non-positive score shows the no-score string and clears any score icon left
        // from a reused card; otherwise one decimal is shown, e.g. 4.56 becomes 4.6.
        binding.companyScoreTXT.text = if (company.score != null && company.score!! > 0.0f) {
            binding.companyScoreTXT.setDrawables(
                drawableEnd = DrawableIds.scoreIcon
            )
            "%1.1f".format(company.score)
        } else {
            binding.companyScoreTXT.setCompoundDrawables(null, null, null, null)
            resources.getString(StringIds.noScore)
        }
        binding.companyIMG.loadImage(company.image, RawIds.companyPlaceholder, corners = true)

        // These texts are set even when their values are null; the visibility checks below hide
        // each of them in that case.
        binding.minOrderTXT.text =
            resources.getString(StringIds.minOrder, company.minimumOrderPrice.toString())
        binding.cookingTimeTXT.text =
            resources.getString(StringIds.valueFormat, company.cookingTime?.roundToInt().toString())
        binding.distanceAndFeeTXT.text =
            resources.getString(StringIds.valueFormat, company.distance?.roundToInt().toString())

        // Only the DELIVERY form shows fee information: a positive fee shows the formatted amount,
        // a zero or null fee shows the free-delivery label, and any other form hides both pairs.
        if (deliveryForm == "DELIVERY") {
            if (company.deliveryFee != null && company.deliveryFee!! > 0.0f) {
                binding.deliveryFeeTXT.text = company.deliveryFee!!.formatMoney(keepDecimalFormat = true).toString()
                binding.deliveryFeeView.visibility = View.VISIBLE
                binding.deliveryFeeTXT.visibility = View.VISIBLE
                binding.freeDeliveryView.visibility = View.GONE
                binding.freeDeliveryTXT.visibility = View.GONE
            } else {
                binding.freeDeliveryView.visibility = View.VISIBLE
                binding.freeDeliveryTXT.visibility = View.VISIBLE
                binding.deliveryFeeView.visibility = View.GONE
                binding.deliveryFeeTXT.visibility = View.GONE
            }
        } else {
            binding.freeDeliveryView.visibility = View.GONE
            binding.freeDeliveryTXT.visibility = View.GONE
            binding.deliveryFeeView.visibility = View.GONE
            binding.deliveryFeeTXT.visibility = View.GONE
        }
        if(company.categories?.isNotEmpty() == true) {
            // Only the first category is shown, after a bullet.
            binding.categoryTXT.text = "\u2022 ${company.categories?.get(0)?.name}".trim()
        }else {
            binding.categoryTXT.text = ""
        }

        // Minimum Order
        binding.minOrderTXT.visibility =
            if (showMinOrder && company.minimumOrderPrice != null && company.minimumOrderPrice!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Cooking time
        binding.cookingTimeTXT.visibility = if (deliveryForm != "DELIVERY"
            && company.canPickup == true
            && company.cookingTime != null
            && company.cookingTime!! > 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Distance
        binding.distanceAndFeeTXT.visibility = if (
            company.distance != null
            && company.distance!! > 0
            && deliveryForm != "PICKUP"
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Badges
        binding.badgesContainer.removeAllViews()
        // The container is emptied just above so that badges from a recycled card do not pile up;
        // at most four badges are added, each a 58 by 16 dp image, and the childCount check also
        // holds the count at four.
        for (badge: CompanyBadgeResponse in company.badges?.take(4) ?: listOf()) {
            val imageView = ImageView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    resources.dpToPx(58),
                    resources.dpToPx(16)
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            imageView.loadImage(badge.badgeImageUrl, DrawableIds.badgePlaceholder)
            if (binding.badgesContainer.childCount < 4) {
                binding.badgesContainer.addView(imageView)
            }
        }

        // A null isOnline counts as closed, so the closed overlay shows unless the company is
        // explicitly online.
        binding.gpClosed.visibility = if (company.isOnline == true) View.GONE else View.VISIBLE

        // Coupon views are reset first, so with null coupons they stay empty and hidden; the
        // container shows for any positive count, but the count text is filled only when
        // showCouponsCount is set.
        binding.couponsCountTXT.text = ""
        binding.containerCoupons.visibility = View.GONE
        company.coupons?.let { couponTotal ->
            if (couponTotal > 0 && showCouponsCount) {
                binding.couponsCountTXT.text = resources.getString(StringIds.couponsCount, company.coupons.toString())

            }
            binding.containerCoupons.visibility =
                if (couponTotal > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
