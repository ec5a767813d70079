/*
 * Defines the default bottom-tab order and maps each tab's route object to the integer view id
 * used to select it.
 */
package br.com.jalvirel.gastro.modules.core

import app.legacy.ViewIds
import br.com.jalvirel.gastro.modules.home.HomeRoute
import br.com.jalvirel.gastro.modules.orders.OrdersList
import br.com.jalvirel.gastro.modules.search.SearchRoute

/**
 * The order is Home, Search, Orders, Profile, and CoreViewModel.buildMenu expects Orders at index
 * 2.
 */
val screens =
    listOf(
        MainDestination.HomeDestination,
        MainDestination.SearchDestination,
        MainDestination.OrdersDestination,
        MainDestination.ProfileDestination,
    )

val routeTitles: Map<Any, Int> =
    mapOf(
        HomeRoute to ViewIds.HOME,
        SearchRoute to ViewIds.SEARCH,
        OrdersList to ViewIds.ORDERS,
        ProfileRoute to ViewIds.PROFILE,
    )
