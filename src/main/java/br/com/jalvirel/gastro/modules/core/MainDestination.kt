/*
 * Lists the app's main destinations, pairing each route object with a title string and selected
 * and unselected icon resources.
 */
package br.com.jalvirel.gastro.modules.core

import app.legacy.DrawableIds
import app.legacy.StringIds
import br.com.jalvirel.gastro.modules.home.HomeRoute
import br.com.jalvirel.gastro.modules.orders.OrdersList
import br.com.jalvirel.gastro.modules.search.SearchRoute

/**
 * route is typed Any so each destination can hold a different route object.
 */
sealed class MainDestination(val route: Any, val titleRes: Int, val iconRes: Int,
    val unselectedIconRes: Int) {
    data object HomeDestination : MainDestination(HomeRoute, StringIds.title_home, DrawableIds.ic_home, DrawableIds.ic_home_unselected)

    data object ProfileDestination : MainDestination(ProfileRoute, StringIds.title_profile, DrawableIds.ic_profile, DrawableIds.ic_profile_unselected)

    data object SearchDestination : MainDestination(SearchRoute, StringIds.title_search, DrawableIds.ic_search, DrawableIds.ic_search_unselected)

    data object OrdersDestination : MainDestination(OrdersList, StringIds.title_orders, DrawableIds.ic_orders, DrawableIds.ic_orders_unselected)

    /**
     * Shares its route and title with OrdersDestination and differs only in its icons, so both
     * lead to the same orders list; which of the two is used is not decided here.
     */
    data object OrdersWithRunningDestination :
        MainDestination(
            OrdersList,
            StringIds.title_orders,
            DrawableIds.ic_orders_running,
            DrawableIds.ic_orders_running_unselected,
        )
}
