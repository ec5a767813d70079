package app.analytics3

data class AbTest(override val key: String, private val variant: String, private val params: Map<String, Any> = mapOf()) :
    Trackable {
    override val isControlGroup: Boolean
        get() = super.isControlGroup

    override fun getParams(): Map<String, Any> {
        // params is added last, so its "variant" entry, if any, replaces the AbTest variant.
        return mapOf("variant" to variant) + params
    }
}
