/*
 * Search-click event whose params come from LegacyErrorMapper.toParams applied to this object.
 */
package home.events

data object SearchClicked : HomeEvent {
    private const val EVENT_NAME ="home_search_clicked"

    override val key get() = EVENT_NAME

    override val params get() = LegacyErrorMapper.toParams(this)
}
