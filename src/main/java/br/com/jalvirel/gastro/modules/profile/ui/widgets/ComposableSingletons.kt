/*
 * Defines composable lambdas as values held in a single object, so callers and previews share the
 * same instances instead of building new ones. One is a list-item spacer, two render the profile
 * screen for previews, and one is a header slot that draws nothing. The Surface preview takes the
 * screen preview as its content, so the screen appears inside a shade16 background.
 */
package br.com.jalvirel.gastro.modules.profile.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import profile.menu.ProfileMenuFactory
import profile.state.ProfileState
import app.theme.ColorPalette

internal object ComposableSingletonsProfileScreenKt {
    /**
     * The LazyItemScope receiver lets this be passed straight to a lazy list item as its content,
     * adding 32 dp of vertical gap.
     */
    val `spacerItem`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
    /**
     * Uses a fixed state that is not loading, has a non-null user name and has menu items built
     * with menuFor(true), so the header shows the greeting.
     */
    val `profileScreenPreview` = @Composable {
        ProfileScreen(
            modifier = Modifier.fillMaxSize(),
            state = ProfileState(isLoadingMenu = false, menuItems = ProfileMenuFactory.menuFor(true), userName = "Test")
        )
    }
    /**
     * Reads profileScreenPreview only when the lambda runs, so the order of these declarations
     * does not matter.
     */
    val `surfacePreview` = @Composable {
        Surface(color = ColorPalette.shade16, content = ComposableSingletonsProfileScreenKt.profileScreenPreview)
    }
    /**
     * Ignores the Modifier it is given and draws nothing, so using it as a header slot leaves that
     * space empty.
     */
    val headerSlot: @Composable (Modifier) -> Unit = {}
}
