/*
 * Contract for routing Android key-down and key-up events, each returning a Boolean.
 */
package app.input

import android.view.KeyEvent
import java.util.EventListener

interface KeyEventDispatcher: EventListener {
    fun dispatchKeyDown(event: KeyEvent): Boolean
    fun dispatchKeyUp(event: KeyEvent): Boolean
}
