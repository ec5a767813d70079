package br.com.jalvirel.gastro.modules.dmvalidatesms;

import app.analytics3.AnalyticsTracker;
import app.cart.defaults.CartRepository;
import app.checkout.CheckoutLauncher;
import preferences.UserPreferenceHelper;

/**
 * Each method writes one package-visible field: checkoutLauncher, cartManager,
 * userPreferenceHelper and appMetricsTracker, in that order. Because these writes are direct, the
 * class must stay in the activity's package.
 */
public final class ValidateSmsActivityInjectionHelper {
  public static void injectSmsRouter(ValidateSmsActivity validateSmsActivity,
      CheckoutLauncher checkoutFlow) {
    validateSmsActivity.checkoutLauncher = checkoutFlow;
  }

  public static void injectSmsAnalytics(ValidateSmsActivity validateSmsActivity,
      CartRepository myCartManager) {
    validateSmsActivity.cartManager = myCartManager;
  }

  public static void injectSmsTracker(ValidateSmsActivity validateSmsActivity,
      UserPreferenceHelper userPreferenceHelper) {
    validateSmsActivity.userPreferenceHelper = userPreferenceHelper;
  }

  public static void injectSmsPresenter(ValidateSmsActivity validateSmsActivity,
      AnalyticsTracker appMetricsTracker) {
    validateSmsActivity.appMetricsTracker = appMetricsTracker;
  }
}
