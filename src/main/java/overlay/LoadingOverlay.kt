package overlay

import android.app.Activity

/**
 * Where a [LoadingOverlay] sits on its activity: a relative offset and a Gravity.
 */
data class OverlayPosition(val offset: Float, val gravity: Int)

fun overlayPosition(offset: Float, gravity: Int): OverlayPosition = OverlayPosition(offset, gravity)

/**
 * A loading indicator laid over [activity]'s content at [position].
 */
class LoadingOverlay(val activity: Activity, val position: OverlayPosition)
