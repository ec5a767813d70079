/*
 * Shows a Pix reminder as a bottom sheet and says whether the feature is on. addToNavigation sends
 * the route to Composable, which gives QuavoTorImpl callbacks that close the sheet. Both enabled
 * checks read the same remote config key.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder

import androidx.navigation.NavHostController
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import br.com.jalvirel.gastro.modules.pix.QuavoTorFeature
import br.com.jalvirel.gastro.modules.pix.QuavoTorRoute
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

internal class DefaultQuavoTorFeatureImpl(
    private val remoteConfigProvider: ConfigStore,
) : QuavoTorFeature {
  override fun addToNavigation(
    navGraphBuilder: NavGraphBuilder,
    navController: NavHostController,
  ) {
    // Each back stack entry for QuavoTorRoute renders through Composable below, using the same
    // navController.
    navGraphBuilder.bottomSheet<QuavoTorRoute>(
      deepLinks = deepLinks,
    ) { backStackEntry ->
      Composable(navController = navController, backStackEntry = backStackEntry)
    }
  }

  @Composable
  override fun Composable(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
  ) {
    val context = LocalContext.current
    // Both callbacks pop the sheet first, so onUri closes it before opening the link, even when no
    // app can handle the link.
    QuavoTorImpl(
      onDismiss = { navController.popBackStack() },
      onUri = { uri ->
        navController.popBackStack()
        try {
          context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
          // No installed app can open this link; the sheet is already closed.
        }
      },
    )
  }

  /**
   * Reads the flag without suspending; isEnabledSuspend reads the same key through getOrDefault.
   */
  override fun isEnabled(): Boolean {
    return remoteConfigProvider.toBooleanConfig().getBoolean("is_pix_remind_enabled")
  }

  override suspend fun isEnabledSuspend(): Boolean {
    // Falls back to false when the store has no value for the key.
    return remoteConfigProvider.getOrDefault("is_pix_remind_enabled", false)
  }
}
