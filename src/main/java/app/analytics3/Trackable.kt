package app.analytics3

interface Trackable {
    val key: String
    /**
     * The default defers to AnalyticsEventUtils. AbTest only forwards to this default.
     */
    val isControlGroup
        get() = AnalyticsEventUtils.isControlGroup(this)

    val params: Map<String, Any?>
        get() = emptyMap()
}
