/*
 * Fills a company detail header: image, name, categories, pickup time, minimum order, score, badge
 * images and, separately, delivery time and price. bindCompany must run before bindDelivery,
 * because the delivery line reads the company stored by bindCompany. The delivery line is built as
 * one string and then bolded, and optionally highlighted, from its first 'R' or 'G' onward. Badges
 * are rebuilt as image views on each bind.
 */
package br.com.jalvirel.gastro.modules.company.customViews

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.auth.support.ThemeManager
import app.legacy.DrawableIds
import app.legacy.StringIds
import resources.ColorIds
import app.ui.binding.ItemDetailBinding
import app.util.dpToPx
import app.util.formatMoney
import app.util.loadImage
import app.util.show
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.BadgeDM
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CompanyHeaderCustomView(contextHeader: Context, attrs: AttributeSet) :
    ConstraintLayout(contextHeader, attrs) {
    val binding: ItemDetailBinding =
        ItemDetailBinding.inflate(LayoutInflater.from(contextHeader), this, true)
    private val context = contextHeader
    /**
     * Used as a raw pixel height, not converted from dp, for the badge container when a company
     * has no badge list.
     */
    private var fallbackHeight = 8
    /**
     * Assigned in bindCompany; calling bindDelivery earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var company: CompanyDM

    private fun buildPriceText(price: Float?): SpannableString {
        // The delivery time is rounded to an Int, so 24.6 becomes "25"; bindDelivery only calls
        // this when that time is above zero.
        val etaText: String =
            resources.getString(StringIds.deliveryTimeFormat, company.deliveryTime?.roundToInt().toString())
        val priceText: String =
            if (price != null) {
                // A price of zero or below, like a null price, shows the free-delivery text.
                if (price > 0.0) " ${price.formatMoney()}"
                else " ${resources.getString(StringIds.freeDelivery)}"

            } else {
                " ${resources.getString(StringIds.freeDelivery)}"
            }
        val lineString = "$etaText$priceText"
        return styleText(
            lineString,
            price == null || price == 0.0f
        )
    }

    // Styles the text from the first 'R' or 'G' up to its end
    private fun styleText(s: String, addColor: Boolean): SpannableString {
        var initialIndex: Int = -1
        val text = SpannableString(s)
        for (i in 0 until s.length) {
            if (s[i] != 'R' && s[i] != 'G') continue
            else {
                initialIndex = i
                break
            }
        }
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            initialIndex,
            s.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        if (addColor) {
            val greenColor = ResourcesCompat.getColor(
                resources,
                ColorIds.highlight,
                null
            )
            text.setSpan(
                ForegroundColorSpan(greenColor),
                initialIndex,
                s.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

        }
        return text
    }

    private fun populateBadges(
        badges: ArrayList<BadgeDM>?
    ) {
        // Clearing first keeps repeated binds from stacking duplicate badge images.
        binding.contentLayout.removeAllViews()
        // An empty list adds no badges and leaves the container height unchanged; only a null list
        // collapses it.
        if (badges != null) {
            for (badge in badges) {
                val badgeImage = ImageView(context)
                // Each badge gets a 58×16 dp slot, and the image is centred inside it without
                // being enlarged.
                val width = badgeImage.resources.dpToPx(58)
                val height = badgeImage.resources.dpToPx(16)
                badgeImage.layoutParams = LinearLayout.LayoutParams(width, height)
                badgeImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                badgeImage.loadImage(
                    badge.getBadgeImageUrl(),
                    DrawableIds.badgePlaceholder
                )
                binding.contentLayout.addView(badgeImage)
            }
        } else {
            binding.contentLayout.layoutParams?.let {
                it.height = fallbackHeight
            }
        }
    }

    private fun setScore(score: Float?) {
        val scoreText =
            if (score != null) {
                // Shows at most one decimal and drops a trailing zero: 4.0 gives "4" and 4.36
                // gives "4.4".
                DecimalFormat("#.#").format(score)
            } else {
                resources.getString(StringIds.noScore)
            }
        binding.detailText.text = scoreText
    }

    fun bindCompany(company: CompanyDM) {
        this.company = company
        // Only an explicit false shows groupOne; null leaves it as it was, and this method never
        // hides it.
        if (company.isOnline == false) {
            binding.groupOne.show()
        }
        val image = binding.companyIMG
        image.loadImage(company.image, DrawableIds.companyPlaceholder, true)
        binding.priceText.apply {
            setTextColor(resources.getColor(ThemeManager.storeBlackoutAltColor))
            text = company.name
        }
        binding.titleText.text = company.categoryNames
        binding.quantityText.text =
            if (company.cookingTime == null || company.canPickup == false) {
                context.getString(StringIds.unavailable)
            } else {
                resources.getString(StringIds.pickupTimeFormat, company.cookingTime?.roundToInt().toString())
            }
        binding.badgeText.text =
            resources.getString(StringIds.minimumOrderFormat, company.minimumOrderPrice.formatMoney())

        setScore(company.score)
        populateBadges(company.badges)
    }

    fun bindDelivery(deliveryInfo: AvailableDelivery) {
        // Delivery counts as available only when the flag is true and the company's delivery time
        // is above zero; a missing time becomes -1, so a time of null or 0 means unavailable.
        val isAvailable =
            if (deliveryInfo.available == true) {
                val companyEta = company.deliveryTime ?: -1f
                (companyEta > 0.0)
            } else false
        binding.totalText.text =
            if (isAvailable) {
                buildPriceText(deliveryInfo.price)
            } else {
                resources.getString(StringIds.unavailable)
            }
        // groupTwo is shown whether or not delivery is available.
        binding.groupTwo.show()
    }
}
