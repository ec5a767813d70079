package app.home;

public final class HomeViewModelKeyProvider implements app.factory.FactoryContract {

  /**
   * The key is the view model's fully qualified class name.
   */
  public static String viewModelKey() {
    return app.util.ProviderUtils.checkNotNull(HomeViewModelClassName.viewModelName());
  }
}
