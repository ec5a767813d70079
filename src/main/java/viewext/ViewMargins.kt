package viewext

import android.view.View
import android.view.ViewGroup

/**
 * Sets the view's margins in pixels; a side left out gets 0, so setMargins() clears them all.
 * Views whose layout params carry no margins are left unchanged.
 */
fun View.setMargins(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
