/*
 * Overrides only touch interception of SwipeRefreshLayout. ACTION_DOWN records the start x and
 * clears the flag. ACTION_MOVE compares horizontal travel with the device's scaled touch slop
 * before letting the parent's pull-to-refresh logic decide.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/*
* Stops intercepting touches once the finger has moved horizontally beyond the touch slop,
* so horizontally scrolling children keep the gesture.
*/
class DmSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    /**
     * Sticky for the whole gesture: once set, later moves return false without consulting super,
     * until the next ACTION_DOWN resets it.
     */
    private var intercepting = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                intercepting = false
                super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                // With a slop of 24 px, a move 30 px from the down point sets the flag, while a 10
                // px move still defers to super.
                if (intercepting || dx > touchSlop) {
                    intercepting = true
                    false
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }

            else -> super.onInterceptTouchEvent(event)
        }
    }
}
