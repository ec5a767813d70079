/*
 * Holds bottom-navigation state in three state flows: the visible tabs, the selected tab and
 * whether the running-orders variant applies. The menu is rebuilt from the default screens list on
 * creation and whenever updateMenu or checkHasOpenOrders runs. The selection is set directly or
 * looked up by view id. Every update runs in viewModelScope.
 */
package br.com.jalvirel.gastro.modules.core

import session.SessionHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.ConfigStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CoreViewModel(
    private val userSessionHelper: SessionHelper,
    private val remoteConfigProvider: ConfigStore,
    private val hasOpenOrdersUseCase: HasOpenOrdersUseCase,
) : ViewModel() {
    private val menuItems = MutableStateFlow(screens)
    private val selectedScreen = MutableStateFlow<MainDestination>(MainDestination.HomeDestination)
    private val openOrdersVisible = MutableStateFlow(false)

    val menuItemsFlow: StateFlow<List<MainDestination>> = menuItems
    val selectedScreenFlow: StateFlow<MainDestination> = selectedScreen
    val openOrdersVisibleFlow: StateFlow<Boolean> = openOrdersVisible

    init {
        updateMenu()
    }

    /**
     * Logged-out users lose the Orders tab; logged-in users with open orders get the running
     * variant at index 2. Example: logged in with openOrders true gives Home, Search,
     * OrdersWithRunning, Profile.
     */
    private fun buildMenu(
        isUserLoggedIn: Boolean = false,
        openOrders: Boolean = openOrdersVisible.value,
    ): List<MainDestination> {
        val finalScreens = screens.toMutableList()
        if (!isUserLoggedIn) {
            finalScreens.removeAll { it.route == MainDestination.OrdersDestination.route }
        } else if (openOrders) {
            // The orders tab sits at index 2; swap it for its running-orders variant
            val ordersDestination = finalScreens.getOrNull(2)
            if (ordersDestination?.route == MainDestination.OrdersDestination.route) {
                finalScreens[2] = MainDestination.OrdersWithRunningDestination
            }
        }
        return finalScreens
    }

    fun checkHasOpenOrders() =
        viewModelScope.launch {
            val isOrdersWithRunningOrderEnabled =
                remoteConfigProvider.getOrDefault(
                    "is_compose_bottom_nav_open_orders_enabled",
                    false,
                )
            // With the remote flag off, openOrdersVisible keeps its current value and the menu is
            // not rebuilt.
            if (!isOrdersWithRunningOrderEnabled) return@launch
            openOrdersVisible.update { hasOpenOrdersUseCase.invoke() }
            updateMenu()
        }

    fun selectMenuById(id: Int) =
        viewModelScope.launch {
            selectedScreen.update {
                // Matches the id through routeTitles against the current menu; an id with no
                // matching tab selects Home.
                menuItems.value.firstOrNull { routeTitles[it.route] == id }
                    ?: MainDestination.HomeDestination
            }
        }

    fun selectScreen(screen: MainDestination) =
        viewModelScope.launch {
            selectedScreen.update { screen }
        }

    fun updateMenu(isUserLoggedIn: Boolean = userSessionHelper.isLoggedIn()) =
        viewModelScope.launch {
            menuItems.update { buildMenu(isUserLoggedIn) }
        }
}
