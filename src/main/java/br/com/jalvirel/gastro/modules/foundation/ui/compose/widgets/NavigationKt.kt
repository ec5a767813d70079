/*
 * Wraps a navigation host in a modal bottom sheet layout, so that destinations handled by a
 * BottomSheetNavigator show as sheets over the rest of the graph. DmNavHost creates a sheet state
 * that starts hidden and wraps it in a navigator that is kept across recompositions. It adds that
 * navigator to the controller's provider before building the host. The feature destinations set is
 * published through LocalFeatureDestinations, so composables inside the graph can read it.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import br.com.jalvirel.gastro.modules.foundation.ui.arch.compose.LocalFeatureDestinations
import app.transitions.FeatureContent

@Composable
public fun DmNavHost(
  modifier: Modifier = Modifier,
  navController: NavHostController,
  startDestination: Any,
  featureDestinations: Set<FeatureContent<*>> = emptySet(),
  builder: NavGraphBuilder.() -> Unit,
): Unit {
  // Skipping the half-expanded value means a sheet moves straight between hidden and fully
  // expanded.
  val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true)
  val bottomSheetNavigator: BottomSheetNavigator = remember {
    BottomSheetNavigator(sheetState)
  }
  // Registers the bottom sheet navigator with the controller once per controller
  val bottomSheetNavigatorRef: Navigator<out NavDestination>? = remember(navController) {
    navController.navigatorProvider.addNavigator(bottomSheetNavigator)
  }
  // The navigator passed here is the same instance added to the controller, so sheet destinations
  // render in this layout, with 24dp rounded top corners and square bottom corners.
  ModalBottomSheetLayout(
      bottomSheetNavigator = bottomSheetNavigator,
      sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomStart = 0.dp,
          bottomEnd = 0.dp),
  ) {
    CompositionLocalProvider(
        value =
            LocalFeatureDestinations provides
      featureDestinations,
    ) {
      NavHost(
          navController = navController,
          startDestination = startDestination,
          modifier = modifier,
          contentAlignment = Alignment.Center,
          builder = builder,
      )
    }
  }
}
