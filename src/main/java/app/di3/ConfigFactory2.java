/*
 * Turns the PermissionManagerProviderSource from ConfigSourceFactory into a
 * PermissionManagerFactory via PermissionProviders.INSTANCE.providePermissionManager.
 * CheckoutFactory2 needs that factory, so both of these run before it.
 */
package app.di3;

import app.factory.FactoryContract;
import app.util.ProviderUtils;
import permission.PermissionManagerFactory;
import permission.PermissionManagerProviderSource;

public final class ConfigFactory2 implements FactoryContract {
  public static PermissionManagerFactory provide(
      PermissionManagerProviderSource permissionManagerProviderSource) {
    return ProviderUtils.checkNotNull(PermissionProviders.INSTANCE.providePermissionManager(permissionManagerProviderSource));
  }
}
