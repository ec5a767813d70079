/*
 * Plugs the search screen into navigation: the four transition getters forward to the shared
 * DefaultTransitions object, both availability checks report the feature as enabled with no
 * condition, and the composable entry shows the search screen filling all available space.
 */
package br.com.jalvirel.gastro.modules.search

import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.remoteconfig.ConfigStore
import app.search2.SearchScreenRouter
import app.transitions.NavigableFeature
import br.com.jalvirel.gastro.modules.foundation.ui.arch.DefaultTransitions

/**
 * Implementação padrão da [SearchFeature], responsável por definir a tela,
 * as transições de navegação e a disponibilidade do recurso.
 */
class DefaultSearchFeatureImpl(
    private val remoteConfigProvider: ConfigStore,
    private val searchScreenRouter: SearchScreenRouter
) : SearchFeature,
    NavigableFeature {

    /**
     * The getters below read through this reference on each access instead of storing their own
     * transition values.
     */
    private val transitions = DefaultTransitions

    override val enterTransition get() = transitions.enterTransition

    override val exitTransition get() = transitions.exitTransition

    override val popEnterTransition get() = transitions.popEnterTransition

    override val popExitTransition get() = transitions.popExitTransition

    /**
     * Both this and isEnabledSuspend return true, so blocking and coroutine callers get the same
     * answer.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun isEnabledSuspend(): Boolean {
        return true
    }

    @Composable
    override fun Composable(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry
    ) {
        // Neither navController nor backStackEntry is passed on, and the screen receives
        // searchScreenRouter as its router.
        SearchScreenImpl(
            modifier = Modifier.fillMaxSize(),
            router = searchScreenRouter,
        )
    }
}
