/*
 * Wraps the FilterStore from PreferencesFactory2 into a FilterStorage using the
 * createSearchPreferencesUseCase method of the supplied UseCaseModule. It is the one Menu factory
 * that takes no FeatureToggle.
 */
package app.di3;

import app.account.FilterStorage;
import app.auth.support.FilterStore;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class MenuTagFactory implements FactoryContract {
  public static FilterStorage provide(UseCaseModule useCaseModule, FilterStore filterStore) {
    return ProviderUtils.checkNotNull(useCaseModule.createSearchPreferencesUseCase(filterStore));
  }
}
