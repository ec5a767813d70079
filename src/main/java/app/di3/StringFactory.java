package app.di3;

import checks.ProvisionChecks;
import inject.FactoryContract;

public final class StringFactory implements FactoryContract<String> {
    public static String provide() {
        // No inputs; the key string comes from the CheckoutRouterModule singleton.
        return ProvisionChecks.checkNotNull(CheckoutRouterModule.INSTANCE.getCheckoutKey());
    }
}
