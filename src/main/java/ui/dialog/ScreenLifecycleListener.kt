package ui.dialog

/**
 * Lifecycle hooks a screen receives. This interface imposes no order among them.
 */
interface ScreenLifecycleListener {
    fun finish()
    fun onDetached()
    fun onReady()
}
