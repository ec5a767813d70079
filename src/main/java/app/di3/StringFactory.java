/*
 * Supplies a String from CheckoutRouterModule.INSTANCE.getCheckoutKey, with no arguments.
 */
package app.di3;

import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class StringFactory implements FactoryContract<String> {
    public static String provide() {
        return ProviderUtils.checkNotNull(CheckoutRouterModule.INSTANCE.getCheckoutKey());
    }
}
