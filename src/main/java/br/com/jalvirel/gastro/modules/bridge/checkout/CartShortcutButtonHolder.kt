/*
 * Hosts a Compose cart shortcut button inside a classic view so it can sit in view-based layouts.
 * The button fills the width and wraps its height. Its taps go to the listener last passed to
 * setOnClickListener, with the holder itself reported as the clicked view.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import br.com.jalvirel.gastro.modules.cart.CartShortcutButton

class CartShortcutButtonHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CartShortcutInjectableView(context, attrs) {

    /**
     * Read by the Compose onClick lambda at tap time, so a listener set after init still takes
     * effect; while null, taps do nothing.
     */
    private var onClickListener: OnClickListener? = null

    init {
        val composeView = ComposeView(context).apply {
            setContent {
                CartShortcutButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onClickListener?.onClick(this@CartShortcutButtonHolder)
                    }
                )
            }
        }
        addView(composeView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Clearing the listener here means that a holder attached again later ignores taps until
     * setOnClickListener is called again.
     */
    override fun onDetachedFromWindow() {
        onClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Does not call super, so the listener is only stored here and invoked from the Compose
     * button's taps, not through the base View's click handling.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }
}
