/*
 * Bundles an animation string with the ImageView scale type used to show it.
 */
package app.animation

import android.widget.ImageView

data class AnimationConfig(
    val lottieAnimation: String,
    val scale: ImageView.ScaleType
)
