package app.analytics3

data class AbTest(override val key: String, private val variant: String, private val extraParams: Map<String, Any> = mapOf()) :
    Trackable {
    override val isControlGroup: Boolean
        get() = super.isControlGroup

    override val params: Map<String, Any> get() {
        // extraParams is added last, so its "variant" entry, if any, replaces the AbTest variant.
        return mapOf("variant" to variant) + extraParams
    }
}
