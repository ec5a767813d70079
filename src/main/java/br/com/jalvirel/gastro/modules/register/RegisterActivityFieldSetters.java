/*
 * setRouter stores the CheckoutLauncher in the activity's checkoutLauncher field, despite the
 * parameter name router.
 */
package br.com.jalvirel.gastro.modules.register;

import app.checkout.CheckoutLauncher;

public final class RegisterActivityFieldSetters {
  public static void setRouter(RegisterActivity instance, CheckoutLauncher router) {
    instance.checkoutLauncher = router;
  }
}
