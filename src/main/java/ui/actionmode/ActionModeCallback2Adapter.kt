/*
 * Adapts an ActionModeCallback to the platform's ActionMode.Callback2, forwarding each menu event
 * and asking the callback for the rectangle that positions a floating action mode. Return values
 * pass straight through, so the wrapped callback decides creation, preparation and item handling.
 */
package ui.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import geometry.ContentRect

class ActionModeCallback2Adapter(private val callback: ActionModeCallback) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroyActionMode()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val contentRect = callback.contentRect()
        // A null outRect gets nothing written; toInt drops any fractional part, so a left of 10.7
        // becomes 10.
        outRect?.set(
            contentRect.left.toInt(),
            contentRect.top.toInt(),
            contentRect.right.toInt(),
            contentRect.bottom.toInt()
        )
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }
}
