/*
 * Provides a flat, rounded card holding a single image view that fills its whole area. The init
 * block reads the styled attributes and sets up the card with no elevation, a transparent
 * background and a corner radius taken from resources. It then adds the image view and only after
 * that applies android:src. The drawable property and getImage both give callers access to that
 * same inner view.
 */
package app.ui.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.design.AttrIds
import app.design.StyleIds
import app.design.StyleableIds
import app.design.DimenIds
import com.google.android.material.card.MaterialCardView

public class ImageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.imageCardStyle,
    defStyle: Int = DEFAULT_STYLE
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val mImageView: AppCompatImageView

    init {
        // Values come from the XML attrs first, then from the style named by the defStyleAttr
        // theme attribute; defStyle is used only if that attribute is 0 or not set in the theme.
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableIds.ImageCard,
            defStyleAttr,
            defStyle
        )

        mImageView = createImageView(context)

        // Corner overlap prevention is off, so the card adds no inner padding for its rounded
        // corners.
        setPreventCornerOverlap(false)
        clipChildren = true
        isFocusable = true
        isClickable = true

        useCompatPadding = false
        cardElevation = 0f
        radius = resources.getDimensionPixelSize(DimenIds.cornerRadius).toFloat()

        setCardBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )

        addImageView()

        // The TypedArray is recycled in finally even if reading the drawable throws.
        try {
            if (a.hasValue(StyleableIds.ImageCard_android_src)) {
                mImageView.setImageDrawable(a.getDrawable(StyleableIds.ImageCard_android_src))
            }
        } finally {
            a.recycle()
        }
    }

    private fun addImageView() {
        addView(
            mImageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    public var drawable: Drawable?
        /**
         * The drawable shown by the internal image view
         */
        get() {
            return mImageView.drawable
        }
        set(drawable) {
            mImageView.setImageDrawable(drawable)
        }

    public fun getImage(): AppCompatImageView {
        return mImageView
    }

    public companion object {
        private val DEFAULT_STYLE: Int = StyleIds.Widget_App_ImageCard;

        /**
         * The view scales its image to fit centered and is not clickable, so taps reach the card.
         * It gets the theme's borderless selectable background as its foreground only on API 23
         * and up, where View.setForeground is available.
         */
        public fun createImageView(context: Context): AppCompatImageView {
            val logoView = AppCompatImageView(context, null, 0)
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless, outValue, true
            )

            logoView.scaleType = ImageView.ScaleType.FIT_CENTER
            logoView.adjustViewBounds = true

            logoView.isClickable = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                logoView.foreground = context.getDrawable(outValue.resourceId)
            }

            return logoView
        }
    }
}
