/*
 * Returns the constant string that CheckoutViewModelKeyProvider hands out as a key.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

public final class CheckoutViewModelKey {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel";
  }
}
