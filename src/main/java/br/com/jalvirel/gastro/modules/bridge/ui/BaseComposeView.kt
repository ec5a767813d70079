/*
 * Hosts Compose content in a classic view, creating no composition until setContent supplies a
 * lambda. The lambda is held in observable state that Content reads, and composition is created
 * right away if the view is already attached, or otherwise when it is attached.
 */
package br.com.jalvirel.gastro.modules.bridge.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

abstract class BaseComposeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Stays false until setContent runs, so attaching a view that has no content creates no
     * composition.
     */
    private var shouldCreateComposition = false

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    open fun setContent(content: @Composable () -> Unit) {
        setShouldCreateCompositionOnAttachedToWindow(true)
        this.content.value = content
        // When the view is detached, the flag set above defers composition until it is attached.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    protected open fun setShouldCreateCompositionOnAttachedToWindow(value: Boolean) {
        shouldCreateComposition = value
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }
}
