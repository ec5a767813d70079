package app.di3;

import checks.ProvisionChecks;
import app.remoteconfig.ConfigStore;
import coroutines.DispatchersProvider;
import inject.FactoryContract;
import app.animation.AnimationConfigLoader;

public final class GeoFactory implements FactoryContract<AnimationConfigLoader> {
    public static AnimationConfigLoader provide(AppModule instance, ConfigStore configStore, DispatchersProvider dispatchersProvider) {
        // instance must be non-null; configStore and dispatchersProvider are forwarded in that
        // order to provideSplashAnimationProvider.
        return ProvisionChecks.checkNotNull(instance.provideSplashAnimationProvider(configStore, dispatchersProvider));
    }
}
