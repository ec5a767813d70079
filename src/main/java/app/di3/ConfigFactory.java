/*
 * Supplies a CardCountry from CardModule.CardFactory.provideCardSelectionPresenter, taking no
 * arguments, and passes the result through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.state2.CardCountry;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ConfigFactory implements FactoryContract<CardCountry> {
    public static CardCountry provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardSelectionPresenter());
    }
}
