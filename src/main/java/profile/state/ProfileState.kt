/*
 * Immutable profile state whose menu items start from ProfileMenuFactory.defaultMenuItems();
 * changes come as new instances made with the data class copy.
 */
package profile.state

import profile.menu.ProfileMenu
import profile.menu.ProfileMenuFactory

data class ProfileState(
    val isLoadingMenu: Boolean = false,
    val menuItems: Map<ProfileMenu.Section, List<ProfileMenu.Item>> = ProfileMenuFactory.defaultMenuItems(),
    val userName: String? = null,
    val isMemberGetMemberCallToActionVisible: Boolean = false
)
