package app.di3;

import cardlist.CardPicker;
import app.card2.CardPickerFactory;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class ClientFactory implements FactoryContract<CardPicker> {
    public static CardPicker provide(CardPickerFactory cardPickerFactory) {
        // Goes through the CardModule singleton, so no module instance is passed in.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideCardPicker(cardPickerFactory));
    }
}
