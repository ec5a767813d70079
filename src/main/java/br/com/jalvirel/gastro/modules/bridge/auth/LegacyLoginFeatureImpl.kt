/*
 * Registers the legacy login screen as an activity destination in a Navigation graph, and reports
 * from one remote config flag whether that route is enabled. The host reads isEnabled or
 * isEnabledSuspend, then calls addToNavigation to add the destination.
 */
package br.com.jalvirel.gastro.modules.bridge.auth

import android.app.Activity
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import auth.LoginRequest
import br.com.jalvirel.gastro.modules.login.LoginActivity
import androidx.navigation.NavHostController
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import transitions.ActivityFeature
import app.transitions.EmptyListProvider
import kotlin.reflect.KClass

/**
 * Implementação de [ActivityFeature] para o login **legado** do app, exposto como
 * rota navegável e guardado pela flag `is_login_navigable_refactor_enabled`
 * do Remote Config.
 */
class LegacyLoginFeatureImpl(
    remoteConfigProvider: ConfigStore,
) : ActivityFeature {

    private val displayName = "Login legado como feature navegável"

    override val name: String get() = displayName
    override val route: String = "Login"
    override val deepLinks: List<NavDeepLink> get() = EmptyListProvider.emptyList(this)
    override val activityClass: KClass<out Activity> get() = LoginActivity::class

    private val remoteConfig = remoteConfigProvider
    /**
     * Falls back to false when the store holds no value for the flag.
     */
    override suspend fun isEnabledSuspend(): Boolean {
        return remoteConfig.getOrDefault("is_login_navigable_refactor_enabled", false)
    }

    /**
     * Reads the same flag as isEnabledSuspend, but through the boolean view of the store and
     * without suspending.
     */
    override fun isEnabled(): Boolean =
        remoteConfig.toBooleanConfig().getBoolean("is_login_navigable_refactor_enabled")

    override fun addToNavigation(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
    ) {
        // The destination is keyed by the LoginRequest type, with an empty type map for its
        // arguments, and is started through the graph's ActivityNavigator.
        val builder = ActivityNavigatorDestinationBuilder(
            navGraphBuilder.provider[ActivityNavigator::class],
            LoginRequest::class,
            emptyMap()
        )

        builder.label = route
        // Only each deep link's uri pattern is copied, so no other deep link settings carry over
        // to the destination.
        deepLinks.forEach {
            builder.deepLink { uriPattern = it.uriPattern }
        }
        builder.activityClass = activityClass
        navGraphBuilder.destination(builder)
    }
}
