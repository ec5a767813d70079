package preferences

/** Whether a checkout is waiting for the user to log in, so login can return to it. */
interface UserPreferenceHelper {
    fun isCheckoutRedirectPending(): Boolean
    fun setCheckoutRedirectPending(pending: Boolean)
}
