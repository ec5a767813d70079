package preferences

import android.widget.ImageView
import androidx.compose.ui.layout.ContentScale

/** The Compose scale that draws an animation as the given ImageView scale type would. */
fun ImageView.ScaleType.toCompositionScale(): ContentScale = when (this) {
    ImageView.ScaleType.CENTER_CROP -> ContentScale.Crop
    ImageView.ScaleType.CENTER_INSIDE -> ContentScale.Inside
    ImageView.ScaleType.CENTER -> ContentScale.None
    ImageView.ScaleType.FIT_XY -> ContentScale.FillBounds
    else -> ContentScale.Fit
}
