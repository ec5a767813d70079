/*
 * Builds the navigation route strings and arguments for the login screen, whose route carries one
 * redirect-mode path segment. buildRoute fills that segment with the mode's name, which matches
 * the {redirect-mode} placeholder in routePattern and the argument declared in navArguments.
 */
package br.com.jalvirel.gastro.modules.auth

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

object LoginFeatureRoutes {

    fun routePattern(
        feature: LoginFeature,
    ): String = "login/{redirect-mode}"

    fun destination(
        feature: LoginFeature,
        mode: RedirectMode = RedirectMode.NoRedirect,
    ): String = feature.destination( mode)

    fun buildRoute(
        feature: LoginFeature,
        redirectMode: RedirectMode,
    ): String = "login/${redirectMode.name}"

    fun navArguments(
        feature: LoginFeature,
    ): List<NamedNavArgument> = listOf(
        navArgument(
            name = "redirect-mode",
        ) {
            nullable = false
            type = NavType.StringType
            // This default has the same spelling as RedirectMode.NoRedirect, the default mode used
            // by destination.
            defaultValue = "NoRedirect"
        },
    )
}
