package app.di.providers;

import app.input.validation.UiValidationError;
import app.validation3.ValidationError;
import mapper.Mapper;

public final class SearchStateProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the response mapper, typed as ValidationError to UiValidationError, through ProviderUtils.checkNotNull.
   */
  public static Mapper<ValidationError, UiValidationError> provideSearchState() {
    return app.util.ProviderUtils.checkNotNull(CardAddingModule.INSTANCE.createCardResponseMapper());
  }
}
