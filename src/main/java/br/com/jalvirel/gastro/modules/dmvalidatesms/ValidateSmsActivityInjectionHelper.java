/*
 * Sets four of ValidateSmsActivity's fields one per method, with no null checks, so those fields
 * must be reachable from this package.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms;

import app.analytics3.AnalyticsTracker;
import app.cart.defaults.CartRepository;
import app.checkout.CheckoutLauncher;
import preferences.UserPreferenceHelper;

public final class ValidateSmsActivityInjectionHelper {
  public static void injectCheckoutLauncher(ValidateSmsActivity validateSmsActivity,
      CheckoutLauncher checkoutLauncher) {
    validateSmsActivity.checkoutLauncher = checkoutLauncher;
  }

  /**
   * The CartRepository goes into the field named cartManager.
   */
  public static void injectCartManager(ValidateSmsActivity validateSmsActivity,
      CartRepository cartManager) {
    validateSmsActivity.cartManager = cartManager;
  }

  public static void injectUserPreferenceHelper(ValidateSmsActivity validateSmsActivity,
      UserPreferenceHelper userPreferenceHelper) {
    validateSmsActivity.userPreferenceHelper = userPreferenceHelper;
  }

  /**
   * The AnalyticsTracker goes into the field named appMetricsTracker.
   */
  public static void injectAppMetricsTracker(ValidateSmsActivity validateSmsActivity,
      AnalyticsTracker appMetricsTracker) {
    validateSmsActivity.appMetricsTracker = appMetricsTracker;
  }
}
