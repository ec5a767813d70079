package app.di3;

import cartmodule.CartModule;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class UrlFactory implements FactoryContract<CartModule> {
    public static CartModule provide() {
        // No inputs; the CartModule comes from the CartFeatureModule singleton.
        return ProvisionChecks.checkNotNull(CartFeatureModule.INSTANCE.getCartModule());
    }
}
