package home.events

/**
 * Params of the home events that carry no data of their own: none.
 */
internal object LegacyErrorMapper {
    fun toParams(event: HomeEvent): Map<String, Any?> = emptyMap()
}
