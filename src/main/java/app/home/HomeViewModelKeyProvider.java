package app.home;

public final class HomeViewModelKeyProvider implements Wg.a_2 {

  /**
   * The key is the view model's fully qualified class name.
   */
  public static String viewModelKey() {
    return Xf.b_2.d(HomeViewModelClassName.viewModelName());
  }
}
