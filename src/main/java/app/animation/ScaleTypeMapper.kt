package app.animation

import android.widget.ImageView

/**
 * Matching ignores case. Null or any unrecognized value falls back to FIT_XY.
 */
fun parseScaleType(value: String?): ImageView.ScaleType {
    return value.toScaleType()
}

private fun String?.toScaleType() =
    when (this?.uppercase()) {
        "FIT" -> ImageView.ScaleType.CENTER_INSIDE
        "CENTER" -> ImageView.ScaleType.CENTER
        "CROP" -> ImageView.ScaleType.CENTER_CROP
        else -> ImageView.ScaleType.FIT_XY
    }
