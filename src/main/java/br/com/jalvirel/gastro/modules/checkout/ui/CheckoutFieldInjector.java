package br.com.jalvirel.gastro.modules.checkout.ui;

import Q4.NavigatorProvider;

import a5.WelvaLorProvider;

import app.remoteconfig.ConfigStore;

import app.order.model.OrderNotifier;

/**
 * Static setters writing directly to CheckoutActivity fields; every argument, including null, is
 * stored unchecked.
 */
public final class CheckoutFieldInjector {
  public static void injectRouter(CheckoutActivity checkoutActivity, NavigatorProvider provider) {
    checkoutActivity.navigatorProvider = provider;
  }

  public static void injectTracker(CheckoutActivity checkoutActivity,
      WelvaLorProvider welvaLorProvider) {
    checkoutActivity.welvaLorProvider = welvaLorProvider;
  }

  /**
   * Stores the OrderNotifier in orderNotifier.
   */
  public static void injectPayment(CheckoutActivity checkoutActivity,
      OrderNotifier orderNotifier) {
    checkoutActivity.orderNotifier = orderNotifier;
  }

  public static void injectConfig(CheckoutActivity checkoutActivity, ConfigStore configStore) {
    checkoutActivity.configStore = configStore;
  }
}
