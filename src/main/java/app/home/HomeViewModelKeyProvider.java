/*
 * Passes that class-name string through Dagger's non-null provides check before returning it.
 */
package app.home;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class HomeViewModelKeyProvider implements FactoryContract<String> {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelClassName.viewModelName());
  }
}
