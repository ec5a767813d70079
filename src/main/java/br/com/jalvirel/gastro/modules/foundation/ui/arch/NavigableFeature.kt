package br.com.jalvirel.gastro.modules.foundation.ui.arch

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/** A feature reached by a string route, with its arguments and deep links. */
public interface NavigableFeature {
    public val route: String

    public val arguments: List<NamedNavArgument>
        get() = emptyList()

    public val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
