package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.transitions.FeatureContent

/**
 * Each read of deepLinks builds a new list; the base path opens BriveVel.
 */
interface BriveVelFeature : FeatureContent<BriveVel> {
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink<BriveVel>(basePath = "jalvirel://coupon-packages"),
        )

    /** Adds the destinations the list opens (the package detail) to the list's graph. */
    fun addDetailToNavigation(navGraphBuilder: NavGraphBuilder, navController: NavHostController)
}
