// Stand-in for androidx.compose.material:material-navigation's ModalBottomSheetLayout and
// NavGraphBuilder.bottomSheet, which no registry here serves. Written for this project from its
// callers on top of the served compose material and navigation-compose; not the AndroidX code.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.get
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** A compose material ModalBottomSheetLayout whose sheet shows [bottomSheetNavigator]'s top entry. */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    content: @Composable () -> Unit,
) {
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = bottomSheetNavigator.sheetContent,
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        sheetShape = sheetShape,
        content = content,
    )
}

/** Adds a bottom-sheet destination for the route type [T]. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable ColumnScope.(backstackEntry: NavBackStackEntry) -> Unit,
) {
    destination(
        BottomSheetNavigatorDestinationBuilder(
            provider[BottomSheetNavigator::class],
            T::class,
            typeMap,
            content,
        ).apply {
            deepLinks.forEach { deepLink(it) }
        }
    )
}

/** Adds a bottom-sheet destination for a string [route]. */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(backstackEntry: NavBackStackEntry) -> Unit,
) {
    addDestination(
        BottomSheetNavigator.Destination(provider[BottomSheetNavigator::class], content).apply {
            this.route = route
            arguments.forEach { (argumentName, argument) -> addArgument(argumentName, argument) }
            deepLinks.forEach { deepLink -> addDeepLink(deepLink) }
        }
    )
}

/** Builds a [BottomSheetNavigator.Destination] for a route type. */
class BottomSheetNavigatorDestinationBuilder(
    private val sheetNavigator: BottomSheetNavigator,
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(sheetNavigator, route, typeMap) {

    override fun instantiateDestination(): BottomSheetNavigator.Destination =
        BottomSheetNavigator.Destination(sheetNavigator, content)
}
