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
        // Each destination is built with the ActivityNavigator from this graph's provider and
        // keyed by the feature's route.
        val destination = ActivityNavigatorDestinationBuilder(
            provider.getNavigator(ActivityNavigator::class.java),
            this@ActivityNavigableFeature.route,
        )

        destination.e(this@ActivityNavigableFeature.route)

        // Each feature argument is registered on the builder under its own entry.
        this@ActivityNavigableFeature.arguments.forEach {
            destination.argument(it.d()) {
                it.c()
            }
        }

        this@ActivityNavigableFeature.deepLinks.forEach {
            destination.deepLink {
                b(it.y())
            }
        }

        destination.g(targetActivity)

        // The destination joins the graph only after its arguments, deep links and activity are
        // set on the builder.
        this.destination(destination)
    }
}
