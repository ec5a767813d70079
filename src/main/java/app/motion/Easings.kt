package app.motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Easing curves of the app's animations. */
object Easings {
    /** Material's standard curve: quick start, gentle stop. */
    fun standard(): Easing = FastOutSlowInEasing
}
