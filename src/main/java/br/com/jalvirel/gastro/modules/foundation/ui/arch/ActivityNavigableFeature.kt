/*
 * Lets a feature whose destination is an Activity add itself to a navigation graph: an extension
 * on NavGraphBuilder creates an activity destination under the feature's route, copies its
 * arguments and deep-link URI patterns, sets the Activity class, and only then adds the
 * destination to the graph.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.arch

import android.app.Activity
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder

/**
 * [NavigableFeature] whose destination is an Activity.
 */
public interface ActivityNavigableFeature : NavigableFeature {
    public val targetActivity: Class<out Activity>

    /**
     * Adds this feature's activity destination, with its arguments and deep links, into the [NavGraphBuilder].
     */
    public fun NavGraphBuilder.addActivityDestinations() {
        val destination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            this@ActivityNavigableFeature.route,
        )

        destination.label = this@ActivityNavigableFeature.route

        this@ActivityNavigableFeature.arguments.forEach {
            destination.argument(it.name, it.argument)
        }

        this@ActivityNavigableFeature.deepLinks.forEach {
            destination.deepLink {
                uriPattern = it.uriPattern
            }
        }

        // Must be set before the destination call below, which builds the destination from the
        // builder's state at that moment.
        destination.activityClass = targetActivity.kotlin

        this.destination(destination)
    }
}
