/*
 * Static setters that generated injection code calls to place a navigator provider, fraud session
 * factory, order notifier and config store into CheckoutActivity's fields.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

import app.checkout.NavigatorProvider;

import fraud.FraudSessionFactory;

import app.remoteconfig.ConfigStore;

import app.order.model.OrderNotifier;

public final class CheckoutFieldInjector {
  /**
   * Each setter stores its argument as given, null included, with no checks.
   */
  public static void injectCheckoutRouterProvider(CheckoutActivity checkoutActivity, NavigatorProvider provider) {
    checkoutActivity.checkoutRouterProvider = provider;
  }

  public static void injectWelvaLorProvider(CheckoutActivity checkoutActivity,
      FraudSessionFactory welvaLorProvider) {
    // The FraudSessionFactory is kept in the field named welvaLorProvider.
    checkoutActivity.welvaLorProvider = welvaLorProvider;
  }

  /**
   * Stores the OrderNotifier in pixFlow.
   */
  public static void injectPixFlow(CheckoutActivity checkoutActivity,
      OrderNotifier orderNotifier) {
    checkoutActivity.pixFlow = orderNotifier;
  }

  public static void injectRemoteConfigProvider(CheckoutActivity checkoutActivity, ConfigStore configStore) {
    checkoutActivity.remoteConfigProvider = configStore;
  }
}
