/*
 * Models whether an action button is enabled and, when disabled, an optional reason with extra
 * info.
 */
package app.ui.model

sealed interface ButtonState {
    val isEnabled: Boolean

    data class DisabledButton(
        val reason: DisabledReason? = null
    ) : ButtonState {
        /**
         * hasInfo and details are body properties, so equals and copy ignore them; details falls
         * back to empty strings when reason or info is null.
         */
        val hasInfo: Boolean = reason?.info != null
        val details: UiLineItemInfo = UiLineItemInfo(title = reason?.info?.title.orEmpty(), message = reason?.info?.message.orEmpty())
        override val isEnabled = false
    }

    /**
     * DisabledInfo and DisabledReason are nested helpers and do not implement ButtonState.
     */
    data class DisabledInfo(val title: String? = null, val message: String)

    data class DisabledReason(val message: String, val info: DisabledInfo?)

    data object EnabledButton : ButtonState {
        override val isEnabled = true
    }
}
