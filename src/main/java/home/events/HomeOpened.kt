/*
 * Home-opened event whose params come from LegacyErrorMapper.toParams applied to itself.
 */
package home.events

data object HomeOpened: HomeEvent {
    private const val EVENT_NAME = "home_opened"

    override val key get() = EVENT_NAME
    override val params get() = LegacyErrorMapper.toParams(this)
}
