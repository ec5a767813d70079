/*
 * Supplies a CartModule from CartFeatureModule.INSTANCE.getCartModule; LinkFactory takes it as
 * input.
 */
package app.di3;

import app.cart.CartModule;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class UrlFactory implements FactoryContract<CartModule> {
    public static CartModule provide() {
        return ProviderUtils.checkNotNull(CartFeatureModule.INSTANCE.getCartModule());
    }
}
