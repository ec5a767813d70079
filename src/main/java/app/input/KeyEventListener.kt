/*
 * Listener for key presses and releases, each returning a Boolean result.
 */
package app.input

import android.view.KeyEvent
import java.util.EventListener

interface KeyEventListener : EventListener {
    fun onKeyPressed(event: KeyEvent): Boolean
    fun onKeyReleased(event: KeyEvent): Boolean
}
