package app.home;

import dagger.internal.Preconditions;

public final class HomeViewModelKeyProvider implements Wg.a_2 {

  /**
   * The key is the view model's fully qualified class name.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelClassName.viewModelName());
  }
}
