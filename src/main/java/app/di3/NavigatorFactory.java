/*
 * Supplies a CardConfirmation from AppModule.provideNotificationChannels; RouterFactory in this
 * package takes a CardConfirmation as input.
 */
package app.di3;

import app.cardconfirm.CardConfirmation;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class NavigatorFactory implements FactoryContract<CardConfirmation> {
    public static CardConfirmation provide(AppModule instance) {
        return ProviderUtils.checkNotNull(instance.provideNotificationChannels());
    }
}
