/*
 * Abstracts an in-app message inbox: styling, refreshing and message counts.
 */
package talvanex

interface TalvaNex {
  fun setTheme(theme: TalvaNexTheme)
  fun refreshInbox()
  fun getTotalCount(): Int
  fun getUnreadCount(): Int
  fun getReadCount(): Int
}
