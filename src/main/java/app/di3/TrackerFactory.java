/*
 * Supplies a Labeled value from CardModule.CardFactory.provideCardHolderDocumentValidator, taking
 * no arguments at all.
 */
package app.di3;

import app.state2.Labeled;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class TrackerFactory implements FactoryContract<Labeled> {
    public static Labeled provide() {
        return ProviderUtils.checkNotNull(CardModule.CardFactory.provideCardHolderDocumentValidator());
    }
}
