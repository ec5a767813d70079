// Stand-in for androidx.compose.material:material-navigation's BottomSheetNavigator, which no
// registry here serves. Written for this project from its callers on top of the served compose
// material ModalBottomSheetLayout and navigation-compose; not the AndroidX code.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigator of bottom-sheet destinations: the top entry of its back stack is the sheet's content,
 * shown through [sheetState]. Navigating to a sheet opens it; popping it hides it; when the user
 * hides the sheet (swipe, scrim), its entry is popped.
 */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(
    val sheetState: ModalBottomSheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    private var attached by mutableStateOf(false)

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** The sheet's content: the top entry of this navigator's back stack, or nothing. */
    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val entries by backStack.collectAsState()
        val top = entries.lastOrNull()
        val saveableStateHolder = rememberSaveableStateHolder()

        // Show the sheet while there is an entry, hide it when there is none.
        LaunchedEffect(top) {
            if (top != null) sheetState.show() else sheetState.hide()
        }
        // A sheet the user hid pops its entry.
        LaunchedEffect(top) {
            if (top == null) return@LaunchedEffect
            var wasShown = false
            snapshotFlow { sheetState.currentValue }.collect { value ->
                if (value != ModalBottomSheetValue.Hidden) {
                    wasShown = true
                } else if (wasShown && state.backStack.value.lastOrNull() == top) {
                    state.pop(top, false)
                }
            }
        }
        if (top != null) {
            val destination = top.destination as Destination
            top.LocalOwnersProvider(saveableStateHolder) {
                destination.content(this, top)
            }
        }
    }

    /** A destination shown in the bottom sheet. */
    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}
