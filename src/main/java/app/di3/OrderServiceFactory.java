/*
 * Supplies a LogoutService by passing a CredentialRepository and a CartRepository to
 * UseCaseModule.createCartAwareUseCase; LinkFactory in this package supplies a CartRepository, and
 * the result goes through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.cart.defaults.CartRepository;
import app.util.ProviderUtils;
import app.storage.CredentialRepository;
import app.factory.FactoryContract;
import app.account.LogoutService;

public final class OrderServiceFactory implements FactoryContract<LogoutService> {
    public static LogoutService provide(UseCaseModule instance, CredentialRepository credentialRepository, CartRepository cartRepository) {
        return ProviderUtils.checkNotNull(instance.createCartAwareUseCase(credentialRepository, cartRepository));
    }
}
