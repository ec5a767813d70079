/*
 * Builds a coupon-style header in code: a full-width image card on top, with a description line
 * and an expiration line stacked below it, each separated by a top margin taken from styled
 * attributes. init reads the attributes into fields, createViews adds the three children and links
 * them with a ConstraintSet, and refreshViews copies the fields into the views. Property setters
 * that run before createViews only store their values, because the view references are still null.
 * The highlight setter spreads one Coupon2 across the text and URL properties.
 */
package br.com.jalvirel.gastro.modules.highlights.header

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.cache.ImageCacheConfiguration
import app.ui.card.ImageCard
import com.google.android.material.textview.MaterialTextView
import coupon3.Coupon2
import br.com.jalvirel.gastro.R
import app.image.loadImage

class HighlightBannerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.coupon2StyleAttr,
    defStyle: Int = defaultStyleRes
) : ConstraintLayout(context, attrs, defStyleAttr, defStyle) {

    private var bannerImage: ImageCard? = null
    private var descriptionView: MaterialTextView? = null
    private var expirationView: MaterialTextView? = null

    @StyleRes
    private var descriptionAppearance = 0

    @StyleRes
    private var expirationAppearance = 0

    @StyleRes
    private var imageStyleRes = 0

    private var descriptionMarginTop = 0

    private var expirationMarginTop = 0

    /**
     * This setter refreshes the views, so the image is loaded in refreshViews with the new URL.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * A null value clears both texts to empty strings and sets imageUrl to null, so refreshViews
     * starts no image load.
     */
    var highlight: Coupon2? = null
        set(value) {
            field = value
            description = value?.description ?: ""
            expiration = value?.expiration ?: ""
            imageUrl = value?.imageUrl
            refreshViews()
        }

    /**
     * Applied straight to the card when it exists; otherwise it is kept for refreshViews to apply
     * after createViews.
     */
    var drawable: Drawable? = null
        set(value) {
            field = value
            bannerImage?.drawable = value
        }

    var description: String = ""
        set(value) {
            field = value
            descriptionView?.text = value
        }

    var expiration: String = ""
        set(value) {
            field = value
            expirationView?.text = value
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.Coupon2,
                defStyleAttr,
                defStyle,
            )

        try {
            descriptionAppearance = typedArray.getResourceId(
                R.styleable.Coupon2_description_text_style,
                0
            )
            expirationAppearance = typedArray.getResourceId(
                R.styleable.Coupon2_expiration_text_style,
                0
            )
            // If this stays 0, ImageCard gets 0 as its defStyleRes.
            imageStyleRes = typedArray.getResourceId(
                R.styleable.Coupon2_image_style,
                0
            )
            // Runs the setter only when the attribute is present; otherwise drawable keeps its
            // null default.
            if (typedArray.hasValue(R.styleable.Coupon2_image)) {
                drawable = typedArray.getDrawable(R.styleable.Coupon2_image)
            }
            // These setters only store the strings, because descriptionView and expirationView do
            // not exist yet.
            description = typedArray.getString(R.styleable.Coupon2_description) ?: ""
            expiration = typedArray.getString(R.styleable.Coupon2_expiration) ?: ""
            descriptionMarginTop = typedArray.getDimensionPixelSize(
                R.styleable.Coupon2_description_margin_top,
                0
            )
            expirationMarginTop = typedArray.getDimensionPixelSize(
                R.styleable.Coupon2_expiration_margin_top,
                0
            )
        } finally {
            typedArray.recycle()
        }
        // Must come after the reads above: the children are built from imageStyleRes and the two
        // appearances, and applyConstraints uses the margins.
        createViews()
    }

    private fun createViews() {
        bannerImage = createBadge(context, imageStyleRes)
        descriptionView = createTextView(context, descriptionAppearance)
        expirationView = createTextView(context, expirationAppearance)
        // The MATCH_CONSTRAINT width lets each child stretch between the parent's start and end
        // links set in applyConstraints.
        addView(
            bannerImage,
            LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.WRAP_CONTENT
            )
        )
        addView(
            descriptionView,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT)
        )
        addView(
            expirationView,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT)
        )
        applyConstraints()
        refreshViews()
    }

    private fun applyConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        bannerImage!!.let {
            constraintSet.connect(
                it.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                it.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                it.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        }
        descriptionView!!.let {
            constraintSet.connect(
                it.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                it.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            // Places the description under the image; for example, a description_margin_top of 8dp
            // on a 3x-density screen becomes a 24 px gap.
            constraintSet.connect(
                it.id,
                ConstraintSet.TOP,
                bannerImage!!.id,
                ConstraintSet.BOTTOM,
                descriptionMarginTop
            )
        }
        expirationView!!.let {
            constraintSet.connect(
                it.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                it.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            // Links the expiration to the bottom of the description, so it moves down when the
            // description wraps to more lines.
            constraintSet.connect(
                it.id,
                ConstraintSet.TOP,
                descriptionView!!.id,
                ConstraintSet.BOTTOM,
                expirationMarginTop
            )
        }
        constraintSet.applyTo(this)
    }

    private fun refreshViews() {
        bannerImage?.run {
            drawable = this@HighlightBannerHeader.drawable
        }
        expirationView?.run {
            text = expiration
        }
        descriptionView?.run {
            text = description
        }
        // Inside run, this is the URL string passed to loadImage.
        imageUrl?.run {
            // Skipped in the layout editor, where only the drawable attribute is shown.
            if (!isInEditMode) {
                bannerImage?.getImage()?.let {
                    it.loadImage(
                        this,
                        imageCacheConfiguration = ImageCacheConfiguration.ALL_ENABLED
                    )
                }
            }
        }
        // Re-clones and reconnects the same links, so running this after every refresh leaves the
        // layout unchanged.
        applyConstraints()
    }

    companion object {
        @StyleRes
        private val defaultStyleRes = R.style.Coupon2Style

        fun createBadge(context: Context, styleRes: Int): ImageCard {
            // There is no attribute set and defStyleAttr is 0, so styleRes alone styles the card.
            return ImageCard(context, null, 0, styleRes).apply {
                id = View.generateViewId()
            }
        }

        fun createTextView(context: Context, appearance: Int): MaterialTextView {
            return MaterialTextView(context).apply {
                id = View.generateViewId()
                // Keeps the text at the top of its box when the box is taller than the text.
                gravity = Gravity.TOP
                // 0 means no appearance attribute was given, and the text view then keeps its
                // default appearance.
                if (appearance != 0) {
                    TextViewCompat.setTextAppearance(this, appearance)
                }
            }
        }
    }
}
