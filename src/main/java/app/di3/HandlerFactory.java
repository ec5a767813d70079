/*
 * Supplies a Stamped value from CardModule.CardFactory.provideCardSecurityCodeValidator, taking no
 * arguments at all.
 */
package app.di3;

import app.state2.Stamped;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class HandlerFactory implements FactoryContract<Stamped> {
    public static Stamped provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardSecurityCodeValidator());
    }
}
