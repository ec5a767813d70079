package app.di3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;

import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmetiaEnvironment;

public final class ThirdPartyFactory implements FactoryContract {
  /**
   * Takes no input and reads the environment from IxmetiaProviders.INSTANCE.
   */
  public static IxmetiaEnvironment provide() {
    return ProviderUtils.checkNotNull(IxmetiaProviders.INSTANCE.provideIxmetiaEnvironment());
  }
}
