/*
 * Profile tab events under fixed keys; a menu click also sends the clicked item as a parameter.
 */
package profile.analytics

import app.analytics3.Trackable
import profile.menu.ProfileMenu

/** Analytics events of the profile tab. */
sealed class ProfileAnalyticsEvent(override val key: String) : Trackable {
    object ScreenOpened : ProfileAnalyticsEvent("profile_opened")

    class ItemClicked(item: ProfileMenu.Item) : ProfileAnalyticsEvent("profile_item_clicked") {
        /**
         * For example, JoinUs sends "joinus".
         */
        override val params: Map<String, Any?> = mapOf("item" to item.name.lowercase())
    }
}
