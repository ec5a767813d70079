/*
 * Supplies a Tagged value from CardModule.CardFactory.provideCardValidator, taking no arguments.
 */
package app.di3;

import app.state2.Tagged;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class SettingsFactory implements FactoryContract<Tagged> {
    public static Tagged provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardValidator());
    }
}
