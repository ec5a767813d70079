/*
 * Supplies a Flagged value from CardModule.CardFactory.provideCardNumberFormatter, taking no
 * arguments at all.
 */
package app.di3;

import app.state2.Flagged;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ModuleFactory implements FactoryContract<Flagged> {
    public static Flagged provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardNumberFormatter());
    }
}
