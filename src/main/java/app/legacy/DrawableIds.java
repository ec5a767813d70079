/*
 * Holds drawable resource ids under the names other code reads them by, each copied from the
 * matching R.drawable constant when the class is first loaded. Because the fields are not final, a
 * read goes to the field at runtime instead of being inlined, so a value assigned elsewhere is
 * what readers then see.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

/**
 * Resource ids read under these names, taken from R. Fields are public, static and not final, as in
 * the other id holders.
 */
public final class DrawableIds {
    /**
     * Field names follow no single style: some repeat the resource name exactly, others camel-case
     * it or use upper case, so search by the R.drawable name on the right when looking for a use.
     */
    public static int COMPANY = R.drawable.company;
    public static int ORDER_STATUS = R.drawable.order_status;
    /**
     * The field is UIDrawable while the resource is uidrawable, so the two differ in case.
     */
    public static int UIDrawable = R.drawable.uidrawable;
    public static int allTypesIcon = R.drawable.all_types_icon;
    public static int arrow = R.drawable.arrow;
    public static int backArrow = R.drawable.back_arrow;
    public static int background = R.drawable.background;
    public static int badgePlaceholder = R.drawable.badge_placeholder;
    public static int companyNotification = R.drawable.company_notification;
    public static int companyPlaceholder = R.drawable.company_placeholder;
    public static int couponNotification = R.drawable.coupon_notification;
    /**
     * d0 and e0 below carry the disabled and enabled button background ids, and their short names
     * do not follow the resource names.
     */
    public static int d0 = R.drawable.button_disabled_background;
    public static int delivery_advertise_image = R.drawable.delivery_advertise_image;
    public static int driver_image_placeholder = R.drawable.driver_image_placeholder;
    public static int e0 = R.drawable.button_enabled_background;
    public static int emptyCompanies = R.drawable.empty_companies;
    public static int emptyReviews = R.drawable.empty_reviews;
    public static int emptyState = R.drawable.empty_state;
    public static int empty_list = R.drawable.empty_list;
    public static int errorImage = R.drawable.error_image;
    public static int filterIcon = R.drawable.filter_icon;
    public static int genericNotification = R.drawable.generic_notification;
    public static int guestAvatar = R.drawable.guest_avatar;
    /**
     * homeIcon and ic_home point at two separate drawables, home_icon and ic_home, so changing one
     * does not change the other.
     */
    public static int homeIcon = R.drawable.home_icon;
    public static int ic_close_white_24 = R.drawable.ic_close_white_24;
    public static int ic_collapse = R.drawable.ic_collapse;
    public static int ic_driver_marker = R.drawable.ic_driver_marker;
    public static int ic_expand = R.drawable.ic_expand;
    /**
     * Each of ic_home, ic_orders, ic_orders_running, ic_profile and ic_search has an _unselected
     * counterpart in this class.
     */
    public static int ic_home = R.drawable.ic_home;
    public static int ic_home_unselected = R.drawable.ic_home_unselected;
    public static int ic_order_arrived = R.drawable.ic_order_arrived;
    public static int ic_orders = R.drawable.ic_orders;
    public static int ic_orders_running = R.drawable.ic_orders_running;
    public static int ic_orders_running_unselected = R.drawable.ic_orders_running_unselected;
    public static int ic_orders_unselected = R.drawable.ic_orders_unselected;
    public static int ic_place = R.drawable.ic_place;
    public static int ic_profile = R.drawable.ic_profile;
    public static int ic_profile_unselected = R.drawable.ic_profile_unselected;
    public static int ic_search = R.drawable.ic_search;
    public static int ic_search_unselected = R.drawable.ic_search_unselected;
    public static int ic_user_marker = R.drawable.ic_user_marker;
    public static int light_orange_border = R.drawable.light_orange_border;
    public static int listDivider = R.drawable.list_divider;
    public static int notificationsEmpty = R.drawable.notifications_empty;
    public static int placeholder = R.drawable.placeholder;
    public static int product_placeholder = R.drawable.product_placeholder;
    /**
     * rulesCollapsedIcon and rulesExpandedIcon are separate drawables from ic_collapse and
     * ic_expand above.
     */
    public static int rulesCollapsedIcon = R.drawable.rules_collapsed_icon;
    public static int rulesExpandedIcon = R.drawable.rules_expanded_icon;
    public static int scoreIcon = R.drawable.score_icon;
    public static int serviceNotAvailable = R.drawable.service_not_available;
    public static int slugNotification = R.drawable.slug_notification;
    public static int trailingIcon = R.drawable.trailing_icon;
    public static int updateRequiredImage = R.drawable.update_required_image;
    public static int userAvatar = R.drawable.user_avatar;
}
