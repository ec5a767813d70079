package app.di3;

import android.content.Context;

import checks.ProvisionChecks;
import inject.FactoryContract;
import app.location.LocationProvider;

public final class TrackingFactory implements FactoryContract<LocationProvider> {
    public static LocationProvider provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext goes to provideLocationHelper with no check here.
        return ProvisionChecks.checkNotNull(instance.provideLocationHelper(javaContext));
    }
}
