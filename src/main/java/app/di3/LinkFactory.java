/*
 * Supplies a CartRepository by handing a CartModule to
 * CartFeatureModule.INSTANCE.getCartComponent; UrlFactory in this package supplies that
 * CartModule.
 */
package app.di3;

import app.cart.defaults.CartRepository;
import app.cart.CartModule;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class LinkFactory implements FactoryContract<CartRepository> {
    public static CartRepository provide(CartModule instance) {
        return ProviderUtils.checkNotNull(CartFeatureModule.INSTANCE.getCartComponent(instance));
    }
}
