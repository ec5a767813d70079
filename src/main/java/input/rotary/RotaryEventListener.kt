/*
 * EventListener with callbacks for rotary scroll and rotary fling, each returning a Boolean.
 */
package input.rotary

import node.EventListener

interface RotaryEventListener : EventListener {
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean
    fun onRotaryFling(event: RotaryScrollEvent): Boolean
}
