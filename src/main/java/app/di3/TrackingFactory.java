/*
 * Supplies a LocationProvider built by AppModule.provideLocationHelper from an Android Context;
 * OrderFactory in this package takes a LocationProvider.
 */
package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import app.location.LocationProvider;

public final class TrackingFactory implements FactoryContract<LocationProvider> {
    public static LocationProvider provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.provideLocationHelper(javaContext));
    }
}
