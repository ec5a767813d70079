/*
 * Hosts the home screen as a Compose navigation graph inside a fragment. onCreateView creates a
 * nav controller and, while the composition lives, feeds new intents delivered to the activity
 * into it as deep links. It picks the color scheme from a remote config flag. The injected
 * PaymentRoute then adds its destinations to a nav host that starts at HomeRoute.
 */
package br.com.jalvirel.gastro.modules.bridge.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.home.PaymentRoute
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.theme.darkColors
import app.theme.darkColorsPreset
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DmNavHost
import br.com.jalvirel.gastro.modules.home.HomeRoute
import javax.inject.Inject

class HomeFragment : HiltHomeFragment() {

	@Inject lateinit var homeFeature: PaymentRoute
	@Inject lateinit var remoteConfigProvider: ConfigStore

	/**
	 * Looked up on every call; it is called during composition, so the flag value at that moment
	 * chooses the palette.
	 */
	private fun readBlackoutEnabled(): Boolean {
		return remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")
	}

	/**
	 * Adds NEW_TASK and CLEAR_TASK flags to the given intent itself before handing it to the deep
	 * link handler. Any exception is swallowed by runCatching, and the handler's boolean result is
	 * ignored.
	 */
	private fun NavHostController.navigateWithNewTaskFlag(intent: Intent) {
		runCatching {
			handleDeepLink(intent.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
	    val context = requireContext()
	    return ComposeView(context).apply {
	        setContent {
	            val navController = rememberNavController()
	            // Keyed on navController, so the listener is registered once per controller. It is
	            // removed when the composition leaves or the controller changes, so no listener
	            // keeps feeding a discarded controller.
	            DisposableEffect(navController) {
                    val deepLinkListener = Consumer<Intent> { navController.navigateWithNewTaskFlag(it) }
                    requireActivity().addOnNewIntentListener(deepLinkListener)
                    onDispose { requireActivity().removeOnNewIntentListener(deepLinkListener) }
	            }
	            // True selects darkColorsPreset; false selects darkColors.
	            DMTheme(
	            	colors = if (readBlackoutEnabled()) darkColorsPreset() else darkColors()
	            ) {
	                DmNavHost(
                        navController = navController,
                        startDestination = HomeRoute,
                        builder = { homeFeature.addToNavigation(this, navController) }
                    )
	            }
	        }
	    }
	}
}
