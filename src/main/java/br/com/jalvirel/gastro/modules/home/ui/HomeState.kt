/*
 * Holds the home screen's state as one immutable value whose defaults describe a screen that is
 * not loading, has no address and has empty configuration and company list. Changes are made by
 * copying it. The event field carries at most one pending HomeEvent and starts as the value from
 * neither(). addressState is derived from the loading flag and address.
 */
package br.com.jalvirel.gastro.modules.home.ui

import android.net.Uri
import app.attribution.UtmStorage.Utm
import br.com.jalvirel.gastro.modules.company.listing.ui.Filters
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import ui.eventstate.EventState
import ui.eventstate.neither
import app.home.ui.HomeBar
import app.home.mapper.HomeGeneralError
import app.home.mapper.UiHomeConfiguration
import app.home.model2.CompaniesListSection
import app.deeplink.product.ProductLauncher

data class HomeState(
    val isLoading: Boolean = false,
    val selectedAddress: String? = null,
    val isRefreshing: Boolean = false,
    val filters: Filters = Filters(),
    val configuration: UiHomeConfiguration = UiHomeConfiguration.EMPTY,
    val companiesListSection: CompaniesListSection = CompaniesListSection(),
    val event: EventState<HomeEvent> = neither(),
    val homeGeneralError: HomeGeneralError? = null
) {
    /**
     * Rebuilt from isLoading and selectedAddress on every read, so a copy() that changes either is
     * reflected with no separate field to keep in sync.
     */
    val addressState: HomeBar
        get() = HomeBar(
            isLoading = isLoading,
            selectedAddress = selectedAddress,
        )

    /**
     * Screens the home can ask to open; product and company launches also carry the Utm to pass
     * along.
     */
    sealed interface HomeEvent {
        data class LaunchUri(val uri: Uri) : HomeEvent
        data class LaunchProduct(val product: ProductLauncher.ProductTarget, val utm: Utm) : HomeEvent
        data class LaunchCompany(val company: CompanyLaunch, val launchOrigin: LaunchOrigin, val utm: Utm) :
            HomeEvent

        data object LaunchCheckout : HomeEvent
        data object LaunchSearch : HomeEvent
        data object LaunchAddressSelection : HomeEvent
        data object LaunchDeliveryMethodSelection : HomeEvent
        data object LaunchFilters : HomeEvent
    }
}
