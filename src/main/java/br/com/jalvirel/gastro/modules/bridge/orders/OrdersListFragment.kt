/*
 * Hosts the order feature's Compose navigation inside a fragment. onCreateView returns a
 * ComposeView whose content builds a NavController and a NavHost starting at OrdersList. The
 * injected route object then adds its destinations to that graph. Injection must finish before
 * onCreateView runs, or reading the lateinit route throws.
 */
package br.com.jalvirel.gastro.modules.bridge.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import br.com.jalvirel.gastro.modules.orders.OrdersList
import javax.inject.Inject
import order.navigation.OrdersListRoute

/**
 * This screen is responsible to Navigate between all the screens inside the Order feature
 */
class OrdersListFragment : HiltOrdersFragment() {

    @Inject
    lateinit var ordersFeature: OrdersListRoute

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            // rememberNavController keeps the same controller across recompositions, so the back
            // stack isn't reset.
            val navController = rememberNavController()

            NavHost(
                navController = navController, startDestination = OrdersList
            ) {
                // All destinations come from the injected route. The graph has only what
                // addToNavigation registers, including the OrdersList start destination.
                ordersFeature.addToNavigation(this, navController)
            }
        }
        return view
    }
}
