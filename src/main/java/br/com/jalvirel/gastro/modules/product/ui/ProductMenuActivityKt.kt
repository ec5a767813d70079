/*
 * Turns a launching Intent into a product target and hosts the product menu for it. The screen
 * collects the view model's state and reopens the target each time the lifecycle reaches STARTED.
 * Launch flags on a Choosing state are forwarded to caller callbacks, or to the login activity
 * launcher for login. A two-route NavHost switches between the main product screen and the cover
 * screen.
 */
package br.com.jalvirel.gastro.modules.product.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.composable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import ui.eventstate.eventState
import app.deeplink.product.ProductLauncher
import app.theme.darkColorsPreset
import app.theme.darkColors
import kotlinx.coroutines.launch

// A cart index takes precedence over a product id.
public fun Intent.parseProductArgs(): ProductLauncher.ProductTarget =
	if (hasExtra("product_cart_index")) {
		ProductLauncher.ProductTarget.FromCart(getIntExtra("product_cart_index", 0))
	} else {
		// Without a cart index, a missing product_id falls back to 0 and product_name may be null.
		ProductLauncher.ProductTarget.WithId(
			getIntExtra("product_id", 0),
			getStringExtra("product_name"),
		)
	}

@Composable
public fun ProductMenuScreen(
	modifier: Modifier = Modifier,
	target: ProductLauncher.ProductTarget,
	darkTheme: Boolean = false,
	model: ProductMenuViewModel = hiltViewModel(),
	onLaunchCompany: (String) -> Unit = {},
	onLaunchCheckout: () -> Unit = {},
	loginIntent: () -> Intent? = { null },
	onNavigateOut: () -> Unit = {},
) {
	// The result code and data are ignored, so model.onLoginResult runs however the login activity
	// finished.
	val loginResultRegister = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		model.onLoginResult()
	}
	// darkTheme true selects darkColorsPreset; false selects darkColors.
	val colors = if (darkTheme) darkColorsPreset() else darkColors()
	DMTheme(colors) {
		// collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
		val state by model.state.collectAsStateWithLifecycle()
		val lifecycleOwner = LocalLifecycleOwner.current
		val navController = rememberNavController()
		// Keyed on lifecycleOwner, so the repeating collector is launched again only if the owner
		// changes.
		LaunchedEffect(lifecycleOwner) {
			lifecycleOwner.lifecycleScope.launch {
				// This runs again every time the lifecycle returns to STARTED, such as after
				// coming back from login or checkout, so openProduct must be able to handle
				// repeated calls with the same target.
				lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
					model.openProduct(target)
				}
			}
		}
		// Launch flags reach the caller only while the state is Choosing.
		ViewModelEventsEffect(
			state = state,
			model = model,
			onLaunchCompany = onLaunchCompany,
			onLaunchCheckout = onLaunchCheckout,
			onLaunchLogin = { loginIntent()?.let { loginResultRegister.launch(it) } },
			onLaunchCover = { navController.navigate("cover") },
		)
		// The flow starts on "main"; "cover" is pushed only through onLaunchCover.
		NavHost(navController, startDestination = "main") {
			composable("main") {
				// Retry runs in the lifecycle's coroutine scope, so it is cancelled when the
				// lifecycle is destroyed.
				ProductScreen(
					modifier,
					state,
					onNavigateOut,
					model::onCoverClick,
					model::onCompanyClick,
					model::onProductSizeClick,
					model::onAdditionalItemClick,
					model::onRemoveItemClick,
					model::onAddItemClick,
					model::onAddProductClick,
					model::onCommentsChange,
					model::onFooterWarningClick,
					{ lifecycleOwner.lifecycle.coroutineScope.launch { model.retry() } },
					model::onValidationsErrorShown,
					model::onScrolledToTargetSubgroup,
					model::onDialogDismiss,
					model::onDialogConfirm,
					model::onHapticConsumed
				)
			}
			composable("cover") {
				// Outside a Choosing state the cover title is an empty string, and closing pops
				// back to "main".
				CoverScreen(
					Modifier.fillMaxHeight(),
					(state as? ProductState.Choosing)?.product?.name.orEmpty(),
					{ navController.popBackStack() }
				)
			}
		}
	}
}

@Composable
private fun ViewModelEventsEffect(
	state: ProductState,
	model: ProductMenuViewModel,
	onLaunchCompany: (String) -> Unit = {},
	onLaunchCheckout: () -> Unit = {},
	onLaunchLogin: () -> Unit = {},
	onLaunchCover: () -> Unit = {},
) {
	// Any non-Choosing state skips every launch effect here.
	if (state is ProductState.Choosing) {
		// All four effects pass the same model::onLaunchesConsumed as their consume callback.
		EventEffect(state.isLaunchingCompany.eventState(), model::onLaunchesConsumed) {
			// The company is identified to the caller by its uuid, read from the current Choosing
			// product.
			onLaunchCompany(state.product.company.uuid)
		}
		EventEffect(state.isLaunchingCheckout.eventState(), model::onLaunchesConsumed) {
			onLaunchCheckout()
		}
		EventEffect(state.isLaunchingCover.eventState(), model::onLaunchesConsumed) {
			onLaunchCover()
		}
		EventEffect(state.isLaunchingLogin.eventState(), model::onLaunchesConsumed) {
			onLaunchLogin()
		}
	}
}
