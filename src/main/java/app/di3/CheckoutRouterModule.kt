package app.di3

import androidx.appcompat.app.AppCompatActivity
import app.checkout.CheckoutNavigator
import app.checkout.NavigatorProvider
import app.deeplink.product.ProductLauncher
import app.cardconfirm.CardConfirmation
import app.cardselect.CardSelectorFactory
import br.com.jalvirel.gastro.modules.bridge.checkout.AppCheckoutRouter
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import order.navigation.DefaultOrderNavigator

/**
 * Provider object for checkout navigation related components and dependencies.
 */
object CheckoutRouterModule {

    /**
     * Creates and provides the [NavigatorProvider] implementation.
     *
     * @return A [NavigatorProvider] instance.
     */
    fun createCheckoutRouterFactory(
        orderLauncher: DefaultOrderNavigator,
        mainLauncher: MainScreenLauncher,
        productMenuLauncher: ProductLauncher,
        checkoutCardConfirmationLauncher: CardConfirmation,
        talsaTroLauncherProvider: CardSelectorFactory,
    ): NavigatorProvider {
        // Instantiate the concrete factory implementation
        return CheckoutRouterFactoryImpl(
            orderLauncher = orderLauncher,
            mainLauncher = mainLauncher,
            productMenuLauncher = productMenuLauncher,
            checkoutCardConfirmationLauncher = checkoutCardConfirmationLauncher,
            talsaTroLauncherProvider = talsaTroLauncherProvider
        )
    }

    /**
     * Provides the checkout key.
     *
     * @return A [String] representing the checkout key.
     */
    fun getCheckoutKey() : String = "YOUR_CHECKOUT_KEY"


    /**
     * Concrete implementation of [NavigatorProvider].
     */
    private class CheckoutRouterFactoryImpl(
        // All dependencies needed to construct AppCheckoutRouter
        private val mainLauncher: MainScreenLauncher,
        private val orderLauncher: DefaultOrderNavigator,
        private val productMenuLauncher: ProductLauncher,
        private val checkoutCardConfirmationLauncher: CardConfirmation,
        private val talsaTroLauncherProvider: CardSelectorFactory,
    ) : NavigatorProvider {

        /**
         * Builds a fresh AppCheckoutRouter for the given activity on every call, while the five
         * launchers are the same instances for every router this factory creates. Named arguments
         * keep the mapping right even though the constructor lists mainLauncher before
         * orderLauncher.
         */
        override fun getNavigator(
            activity: AppCompatActivity
        ): CheckoutNavigator {

            // Construct the concrete CheckoutNavigator using the injected dependencies.
            return AppCheckoutRouter(
                activity = activity,
                mainLauncher = mainLauncher,
                orderLauncher = orderLauncher,
                productMenuLauncher = productMenuLauncher,
                checkoutCardConfirmationLauncher = checkoutCardConfirmationLauncher,
                talsaTroLauncherProvider = talsaTroLauncherProvider,
            )
        }
    }
}
