package talvanex

import android.content.Context
import android.util.Log
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI
import inbox.InboxListener
import resources.InboxStrings

class CleverTapTalvaNex(
  context: Context
) : TalvaNex, InboxListener {
  /**
   * May be null; every call below is guarded, and counts fall back to 0.
   */
  private val cleverTap = CleverTapAPI.D(context)
  private val tabTitle = context.getString(InboxStrings.tabTitle)
  private val noMessageText = context.getString(InboxStrings.noMessage)

  override fun onInboxInitialized() {
    Log.i("clevertap-talvanex", "clevertap app inbox ct initialized")
  }

  override fun onInboxMessagesUpdated() {
    Log.i("clevertap-talvanex", "clevertap app inbox messages did update")
  }

  override fun setTheme(theme: TalvaNexTheme) {
    cleverTap?.A0(buildStyleConfig(theme))
  }

  override fun refreshInbox() {
    // Passes this listener first, then makes the two further calls.
    cleverTap?.also { ct ->
      ct.u0(this)
      ct.S()
      ct.s0()
    }
  }

  override fun getTotalCount(): Int = cleverTap?.H() ?: 0

  override fun getUnreadCount(): Int = cleverTap?.J() ?: 0

  /**
   * Derived, not queried: 10 total and 3 unread give 7.
   */
  override fun getReadCount(): Int = getTotalCount() - getUnreadCount()

  private fun buildStyleConfig(theme: TalvaNexTheme): CTInboxStyleConfig = CTInboxStyleConfig().also { style ->
    style.s(tabTitle)
    style.t(theme.navigationBarTextColor)
    style.r(theme.navigationBarColor)
    // The text color is applied to two style fields.
    style.q(theme.navigationBarTextColor)
    style.u(noMessageText)
  }
}
