package app.di.providers;

import app.input.validation.UiValidationError;
import app.validation3.ValidationError;
import mapper.Mapper;

public final class SearchStateProviderFactory implements Wg.a_2 {
  /**
   * Returns the response mapper, typed as ValidationError to UiValidationError, through Xf.b_2.d.
   */
  public static Mapper<ValidationError, UiValidationError> provideSearchState() {
    return Xf.b_2.d(CardAddingModule.INSTANCE.createCardResponseMapper());
  }
}
