package profile.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.jalvirel.gastro.R
import profile.analytics.ProfileAnalyticsEvent

/**
 * The profile tab's menu: sections of items. Item names are the ones ProfileViewModel sends events
 * under; the titles say what ProfileFragment opens for each.
 */
object ProfileMenu {
    enum class Section(@StringRes val title: Int) {
        Account(R.string.profile_section_account),
        About(R.string.profile_section_about),
    }

    enum class Item(@StringRes val title: Int, @DrawableRes val icon: Int?) {
        PaymentMethods(R.string.profile_item_addresses, R.drawable.home_icon),
        Addresses(R.string.profile_item_coupons, R.drawable.coupon_icon),
        Support(R.string.profile_item_notifications, R.drawable.notification_icon),
        Share(R.string.profile_item_messages, R.drawable.generic_notification),
        Settings(R.string.profile_item_invite, null),
        Logout(R.string.profile_item_edit_profile, R.drawable.user_avatar),
        Language(R.string.profile_item_contact_us, R.drawable.info_icon),
        Privacy(R.string.profile_item_privacy, null),
        Cookies(R.string.profile_item_cookies, null),
        Terms(R.string.profile_item_terms, null),
        JoinUs(R.string.profile_item_join_us, null),
        RestaurantSignup(R.string.profile_item_restaurant_signup, null),
        Franchise(R.string.profile_item_franchise, null),
        Help(R.string.profile_item_sign_out, R.drawable.exit);

        val event: ProfileAnalyticsEvent?
            get() = ProfileAnalyticsEvent.ItemClicked(this)
    }
}

object ProfileMenuFactory {
    private val about = listOf(
        ProfileMenu.Item.Language,
        ProfileMenu.Item.Privacy,
        ProfileMenu.Item.Cookies,
        ProfileMenu.Item.Terms,
        ProfileMenu.Item.JoinUs,
        ProfileMenu.Item.RestaurantSignup,
        ProfileMenu.Item.Franchise,
    )

    /** No sections: what the tab shows while nobody is signed in. */
    fun emptyMenu(): Map<ProfileMenu.Section, List<ProfileMenu.Item>> = emptyMap()

    /** The menu before the user is known: only the links about the app. */
    fun defaultMenuItems(): Map<ProfileMenu.Section, List<ProfileMenu.Item>> =
        mapOf(ProfileMenu.Section.About to about)

    /** The signed-in user's menu (invite a friend among it); the messages item only with the TalvaNex inbox flag on. */
    fun menuFor(isTalvaNexNotificationEnabled: Boolean): Map<ProfileMenu.Section, List<ProfileMenu.Item>> =
        mapOf(
            ProfileMenu.Section.Account to listOfNotNull(
                ProfileMenu.Item.Logout,
                ProfileMenu.Item.PaymentMethods,
                ProfileMenu.Item.Addresses,
                ProfileMenu.Item.Support,
                ProfileMenu.Item.Share.takeIf { isTalvaNexNotificationEnabled },
                ProfileMenu.Item.Settings,
                ProfileMenu.Item.Help,
            ),
            ProfileMenu.Section.About to about,
        )
}
