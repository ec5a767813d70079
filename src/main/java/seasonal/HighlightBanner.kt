package seasonal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * One seasonal highlight in HighlightBannerList: the banner's image. HighlightBannerAdapter loads the
 * image, makes the banner checkable when it filters the list and flips isChecked on each tap.
 */
class HighlightBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val image: ImageView = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var isCheckable: Boolean = false

    var isChecked: Boolean = false
}
