/*
 * Supplies a Bookmarked value from CardModule.CardFactory.provideCardExpiryValidator, taking no
 * arguments at all.
 */
package app.di3;

import app.state2.Bookmarked;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ResolverFactory implements FactoryContract<Bookmarked> {
    public static Bookmarked provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardExpiryValidator());
    }
}
