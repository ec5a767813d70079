package app.di3;

import app.cardconfirm.CardConfirmation;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class NavigatorFactory implements FactoryContract<CardConfirmation> {
    public static CardConfirmation provide(AppModule instance) {
        // instance must be non-null; the value comes from provideNotificationChannels.
        return ProvisionChecks.checkNotNull(instance.provideNotificationChannels());
    }
}
