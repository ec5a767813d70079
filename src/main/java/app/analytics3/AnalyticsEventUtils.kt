package app.analytics3

/** Shared rules of the analytics events. */
object AnalyticsEventUtils {
    /**
     * Whether [trackable] belongs to the control group of the running experiments. No experiment
     * splits the events, so every event counts as control group and its extra (purchase) events are
     * sent too.
     */
    @JvmStatic
    fun isControlGroup(@Suppress("UNUSED_PARAMETER") trackable: Trackable): Boolean = true
}
