/*
 * Plugs the home screen into Compose navigation as a feature gated by the "is_new_home_enabled"
 * remote-config flag. addToNavigation builds a nested graph keyed by HomeRoute. Its start
 * destination, HomeStart, can be opened from three deep-link base paths and renders Composable.
 * The two injected filter features add their own destinations inside that same graph through
 * subNavigation. Composable wires each Home callback to a launcher, an Activity intent or an
 * in-graph navigate call, all resolved from navController's context.
 */
package br.com.jalvirel.gastro.modules.home

import app.address.AddressSelectionController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import auth.AuthState
import auth.LoginLauncher
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.company.listing.DeliveryMethodFiltersRoute
import br.com.jalvirel.gastro.modules.company.listing.FiltersRoute
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher.LaunchPage
import br.com.jalvirel.gastro.modules.foundation.ui.arch.NoTransitions
import br.com.jalvirel.gastro.modules.home.ui.Home
import app.checkout.CheckoutLauncher
import app.company.listing.TrackedCompanyLauncher
import app.home.CheckoutOption
import app.home.CheckoutStep
import app.home.HomeTitleProvider
import app.home.PaymentRoute
import app.deeplink.product.ProductLauncher
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.transitions.NavigableFeature
import app.transitions.FeatureContent
import app.util2.findActivity

class DefaultHomeFeature(
    private val remoteConfigProvider: ConfigStore,
    private val companyLauncher: TrackedCompanyLauncher,
    private val productLauncher: ProductLauncher,
    private val mainScreenLauncher: MainScreenLauncher,
    private val addressManager: AddressSelectionController,
    private val homeLanriFenFilterFeature: CheckoutOption,
    private val homeLanriFenDeliveryMethodFilterFeature: CheckoutStep,
    private val userSessionProvider: AuthState,
    private val loginLauncher: LoginLauncher,
    private val checkoutLauncher: CheckoutLauncher,
) : PaymentRoute,
    FeatureContent<HomeRoute>,
    NavigableFeature by NoTransitions {

    override val name: String
        get() = HomeTitleProvider.title(this)

    /**
     * Each getter call builds a fresh list, and all three entries target HomeStart, so the custom
     * scheme and both web hosts, with and without the www prefix, open the same screen.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink<HomeStart>(basePath = "fooddelivery://home"),
            navDeepLink<HomeStart>(basePath = "https://www.fooddelivery.example/"),
            navDeepLink<HomeStart>(basePath = "https://fooddelivery.example/"),
        )

    /**
     * Suspending read of the flag that falls back to false when the store gives no value for the
     * key.
     */
    override suspend fun isEnabledSuspend(): Boolean =
        remoteConfigProvider.getOrDefault(
            key = "is_new_home_enabled",
            defaultValue = false,
        )

    /**
     * Blocking counterpart that reads the same key through the boolean view of the store, so the
     * fallback for a missing key is whatever getBoolean returns.
     */
    override fun isEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_new_home_enabled")

    // Nests the home screen and its filter subgraphs under HomeRoute.
    override fun addToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        // HomeStart() is built with no arguments, so entering HomeRoute without a deep link lands
        // on that instance.
        navGraphBuilder.navigation<HomeRoute>(startDestination = HomeStart()) {
            // The transitions are read from the feature itself, and here they resolve through the
            // NoTransitions delegate.
            composable<HomeStart>(
                deepLinks = this@DefaultHomeFeature.deepLinks,
                enterTransition = this@DefaultHomeFeature.enterTransition,
                exitTransition = this@DefaultHomeFeature.exitTransition,
                popEnterTransition = this@DefaultHomeFeature.popEnterTransition,
                popExitTransition = this@DefaultHomeFeature.popExitTransition,
            ) { backStackEntry ->
                this@DefaultHomeFeature.Composable(navController, backStackEntry)
            }
            // Called inside the navigation block, so the filter destinations live in the HomeRoute
            // graph and not at the top level.
            subNavigation(navController)
        }
    }

    @Composable
    override fun Composable(navController: NavHostController, backStackEntry: NavBackStackEntry) {
        // Every callback reuses navController.context, so launchers and intents start from the
        // context the host controller holds.
        Home(
            onEvent = { uiCompany ->
                companyLauncher.launchTracked(
                    context = navController.context,
                    company = uiCompany.company,
                    launchOrigin = uiCompany.launchOrigin,
                    utm = uiCompany.utm,
                )
            },
            onLaunch = { recommendation ->
                productLauncher.launch(
                    context = navController.context,
                    productToLaunch = recommendation.product,
                    utm = recommendation.utm,
                )
            },
            onSearch = {
                navController.context.startActivity(
                    mainScreenLauncher.createIntent(
                        context = navController.context,
                        launchPage = LaunchPage.LaunchPageQuaternary,
                    )
                )
            },
            onAddress = {
                val activity = navController.context.findActivity()
                activity?.let { addressManager.show(it) }
            },
            onProduct = {
                navController.navigate(
                    DeliveryMethodFiltersRoute,
                )
            },
            onFilters = {
                navController.navigate(
                    FiltersRoute,
                )
            },
            onCheckout = {
                navController.context.findActivity()?.let { activity ->
                    if (userSessionProvider.isGuestAllowed()) {
                        // When guests are allowed the session goes straight to checkout; if
                        // findActivity yields null, neither branch runs and the tap is dropped.
                        checkoutLauncher.launchCheckout(activity)
                    } else {
                        // Otherwise login starts with guests disallowed and the NoRedirect mode,
                        // and this branch makes no call to checkoutLauncher.
                        loginLauncher.startLogin(activity, guestAllowed = false, redirectMode = RedirectMode.NoRedirect)
                    }
                }
            },
        )
    }

    /**
     * The call order fixes the order in which the two filter features register their destinations,
     * and both get the same builder and controller.
     */
    override fun NavGraphBuilder.subNavigation(
        navController: NavHostController,
    ) {
        homeLanriFenFilterFeature.addToNavigation(this, navController)
        homeLanriFenDeliveryMethodFilterFeature.addToNavigation(this, navController)
    }
}
