package app.di.providers;

import app.card.CardDto;
import app.card.CardService;
import app.error.ErrorMapper;
import app.payment.type.PaymentSummary;
import app.remoteconfig.ConfigStore;
import card.Card;
import card.CardAccessor;
import card.CardChecker;
import card.tokenization.CardTokenizer;
import card.tokenization.model.CreditCard;
import mapper.Mapper;
import app.network.NetworkHelper;
import dagger.internal.Preconditions;

public final class HomeViewModelProviderFactory implements app.factory.FactoryContract {
  /**
   * Builds the tokenize-and-save interactor, exposed as CardChecker. All eight dependencies are
   * forwarded unchanged in the order the module method declares them, and the result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static CardChecker createTokenizeAndSaveCardInteractor(NetworkHelper networkHelper,
      ConfigStore configStore, CardTokenizer cardTokenizer, CardAccessor cardAccessor,
      Mapper<Card, CreditCard> cardMapper, Mapper<CardDto, PaymentSummary> cardDtoMapper,
      CardService cardService, ErrorMapper errorMapper) {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createTokenizeAndSaveCardInteractor(networkHelper,
        errorMapper, cardTokenizer, cardAccessor, cardMapper, cardDtoMapper, cardService,
        configStore));
  }
}
