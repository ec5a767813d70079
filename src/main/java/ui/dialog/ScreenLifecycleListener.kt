package ui.dialog

/**
 * Lifecycle hooks a screen receives. This interface imposes no order among them; each does nothing
 * unless the screen overrides it.
 */
interface ScreenLifecycleListener {
    fun finish() {}
    fun onDetached() {}
    fun onReady() {}
}
