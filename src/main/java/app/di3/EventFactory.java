/*
 * Supplies HomeAnalytics by passing a MultipleTrackersTracker and a VariantProvider to
 * AppModule.provideRemoteEventTracker, both unchanged and in parameter order, then checking the
 * result with ProviderUtils.checkNotNull.
 */
package app.di3;

import app.analytics3.VariantProvider;

import br.com.jalvirel.gastro.modules.analytics.MultipleTrackersTracker;

import app.util.ProviderUtils;
import app.analytics.HomeAnalytics;
import app.factory.FactoryContract;

public final class EventFactory implements FactoryContract<HomeAnalytics> {
    public static HomeAnalytics provide(AppModule instance, MultipleTrackersTracker analyticsManager, VariantProvider variantProvider) {
        return ProviderUtils.checkNotNull(instance.provideRemoteEventTracker(analyticsManager, variantProvider));
    }
}
