/*
 * Returns a fixed, fully qualified class name as a string literal.
 */
package app.home;

public final class HomeViewModelClassName {

  public static String viewModelName() {
    return "br.com.jalvirel.gastro.modules.home.NewHomeViewModel";
  }
}
