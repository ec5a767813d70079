/*
 * Maps a PixLauncherModule to a PixLauncherProvider through
 * OrderDetailsProviders.INSTANCE.providePixModule. The module is the sole input and is passed on
 * unchanged.
 */
package app.di3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;
import pix.PixLauncherModule;
import pix.PixLauncherProvider;

public final class OrderStateFactory implements FactoryContract {
  public static PixLauncherProvider provide(PixLauncherModule pixLauncherModule) {
    return ProviderUtils.checkNotNull(OrderDetailsProviders.INSTANCE.providePixModule(pixLauncherModule));
  }
}
