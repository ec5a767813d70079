package profile.state

import menu.ProfileMenu
import menu.ProfileMenuDefaults

/**
 * Starts not loading, with the default menu and no user name.
 */
data class ProfileState(
    val isLoadingMenu: Boolean = false,
    val menuItems: Map<ProfileMenu.Section, List<ProfileMenu.Item>> = ProfileMenuDefaults.defaultMenuItems(),
    val userName: String? = null,
    val isMemberGetMemberCallToActionVisible: Boolean = false
)
