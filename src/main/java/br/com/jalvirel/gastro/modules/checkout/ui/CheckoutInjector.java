/*
 * CheckoutActivityBase casts its generated component to this, so the component must implement it.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

public interface CheckoutInjector {
  void inject(CheckoutActivity activity);
}
