/*
 * Returns one fixed title string for any route passed in, including null.
 */
package app.home;

public final class HomeTitleProvider {

  public static String title(PaymentRoute route) {
    return "Nova Home";
  }
}
