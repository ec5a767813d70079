package app.analytics3

interface Trackable {
    val key: String
    /**
     * The default defers to AnalyticsEventUtils. AbTest only forwards to this default.
     */
    val isControlGroup
        get() = AnalyticsEventUtils.isControlGroup(this)

    // An event without params of its own sends none.
    val params: Map<String, Any?>
        get() = emptyMap()
}
