/*
 * Supplies a CardPickerFactory by handing the given CardPickerFactory to
 * CardModule.CardFactory.provideCardAddingLauncher and returning its checked result.
 */
package app.di3;

import app.card2.CardPickerFactory;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ClientFactory implements FactoryContract<CardPickerFactory> {
    public static CardPickerFactory provide(CardPickerFactory cardPickerFactory) {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardAddingLauncher(cardPickerFactory));
    }
}
