/*
 * Supplies an AnimationConfigLoader by handing a ConfigStore and a DispatchersProvider unchanged
 * to AppModule.provideSplashAnimationProvider, then passing the result through
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import app.util.ProviderUtils;
import app.remoteconfig.ConfigStore;
import dispatchers.DispatchersProvider;
import app.factory.FactoryContract;
import app.animation.AnimationConfigLoader;

public final class GeoFactory implements FactoryContract<AnimationConfigLoader> {
    public static AnimationConfigLoader provide(AppModule instance, ConfigStore configStore, DispatchersProvider dispatchersProvider) {
        return ProviderUtils.checkNotNull(instance.provideSplashAnimationProvider(configStore, dispatchersProvider));
    }
}
