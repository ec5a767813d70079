package app.di.providers;

import dagger.internal.Preconditions;
import app.input.validation.UiValidationError;
import app.validation3.ValidationError;
import mapper.Mapper;

public final class SearchStateProviderFactory implements app.factory.FactoryContract {
  /**
   * Returns the response mapper, typed as ValidationError to UiValidationError, through Preconditions.checkNotNullFromProvides.
   */
  public static Mapper<ValidationError, UiValidationError> createCardResponseMapper() {
    return Preconditions.checkNotNullFromProvides(CardAddingModule.INSTANCE.createCardResponseMapper());
  }
}
