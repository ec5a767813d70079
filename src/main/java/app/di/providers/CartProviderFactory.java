package app.di.providers;

import app.state2.Bookmarked;
import app.state2.CardCountry;
import app.state2.Flagged;
import app.state2.Labeled;
import app.state2.Stamped;
import app.state2.Tagged;
import card.CardAccessor;
import dagger.internal.Preconditions;

public final class CartProviderFactory implements app.factory.FactoryContract {
  /**
   * Passes the six state objects, in this order, to the validations interactor factory; the result
   * goes through Preconditions.checkNotNullFromProvides.
   */
  public static CardAccessor createAddCardValidationsInteractor(Tagged tagged, CardCountry cardCountry,
      Bookmarked bookmarked, Labeled labeled, Flagged flagged, Stamped stamped) {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createAddCardValidationsInteractor(bookmarked,
        tagged, cardCountry, flagged, labeled, stamped));
  }
}
