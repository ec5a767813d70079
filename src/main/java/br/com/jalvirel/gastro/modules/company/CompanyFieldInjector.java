/*
 * Static setters through which generated injection code stores a checkout launcher and a product
 * launcher into CompanyActivity's fields.
 */
package br.com.jalvirel.gastro.modules.company;

import app.checkout.CheckoutLauncher;

import app.deeplink.product.ProductLauncher;

public final class CompanyFieldInjector {
  public static void injectCheckoutLauncher(CompanyActivity companyActivity,
      CheckoutLauncher checkoutLauncher) {
    companyActivity.checkoutLauncher = checkoutLauncher;
  }

  public static void injectProductMenuLauncher(CompanyActivity companyActivity,
      ProductLauncher productLauncher) {
    // The ProductLauncher goes into the field named productMenuLauncher.
    companyActivity.productMenuLauncher = productLauncher;
  }
}
