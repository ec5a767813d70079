/*
 * Implements the TalvaNex inbox interface on top of the CleverTap app inbox, using the default
 * CleverTap instance for the given context. refreshInbox registers this object as the inbox
 * listener before initializing the inbox. setTheme opens the inbox, styled with the theme's colors
 * and the localized strings. When the default instance is null, the inbox calls do nothing and
 * every count reports 0.
 */
package talvanex

import android.content.Context
import android.util.Log
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import resources.InboxStrings

class CleverTapTalvaNex(
  context: Context
) : TalvaNex, CTInboxListener {
  private val cleverTap = CleverTapAPI.getDefaultInstance(context)
  /**
   * Both strings are resolved once, at construction, using the context's resources at that moment.
   */
  private val tabTitle = context.getString(InboxStrings.tabTitle)
  private val noMessageText = context.getString(InboxStrings.noMessage)

  override fun inboxDidInitialize() {
    Log.i("clevertap-talvanex", "clevertap app inbox ct initialized")
  }

  override fun inboxMessagesDidUpdate() {
    Log.i("clevertap-talvanex", "clevertap app inbox messages did update")
  }

  override fun setTheme(theme: TalvaNexTheme) {
    cleverTap?.showAppInbox(buildStyleConfig(theme))
  }

  override fun refreshInbox() {
    cleverTap?.also { ct ->
      ct.setCTNotificationInboxListener(this)
      ct.initializeInbox()
      ct.resumeInAppNotifications()
    }
  }

  override fun getTotalCount(): Int = cleverTap?.getInboxMessageCount() ?: 0

  override fun getUnreadCount(): Int = cleverTap?.getInboxMessageUnreadCount() ?: 0

  /**
   * Derived as total minus unread, so 10 total and 3 unread give 7.
   */
  override fun getReadCount(): Int = getTotalCount() - getUnreadCount()

  private fun buildStyleConfig(theme: TalvaNexTheme): CTInboxStyleConfig = CTInboxStyleConfig().also { style ->
    style.setNavBarTitle(tabTitle)
    style.setNavBarTitleColor(theme.navigationBarTextColor)
    style.setNavBarColor(theme.navigationBarColor)
    style.setBackButtonColor(theme.navigationBarTextColor)
    style.setNoMessageViewText(noMessageText)
  }
}
