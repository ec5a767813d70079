package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

/**
 * Each read of deepLinks builds a new list; the base path opens BriveVel.
 */
interface BriveVelFeature {
    val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink<BriveVel>(basePath = "jalvirel://coupon-packages"),
        )
}
