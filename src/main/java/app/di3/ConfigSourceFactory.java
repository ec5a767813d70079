/*
 * Supplies the PermissionManagerProviderSource from
 * PermissionProviders.INSTANCE.providePermissionModule with no inputs. ConfigFactory2 is its only
 * consumer among these factories.
 */
package app.di3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;
import permission.PermissionManagerProviderSource;

public final class ConfigSourceFactory implements FactoryContract {
  public static PermissionManagerProviderSource provide() {
    return ProviderUtils.checkNotNull(PermissionProviders.INSTANCE.providePermissionModule());
  }
}
