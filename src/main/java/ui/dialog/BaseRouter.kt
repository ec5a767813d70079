package ui.dialog

/** The default handling of a [ScreenLifecycleListener] router: nothing beyond what the router does. */
object BaseRouter {
    @JvmStatic fun detach(router: ScreenLifecycleListener) {}
    @JvmStatic fun close(router: ScreenLifecycleListener) {}
}
