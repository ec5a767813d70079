package br.com.jalvirel.gastro.modules.notifications;

import order.navigation.DefaultOrderNavigator;

public final class NotificationsFragmentFieldInjector {
  /**
   * Sets the injected field on the given fragment.
   */
  public static void injectOrderLauncher(NotificationsFragment notificationsFragment,
      DefaultOrderNavigator orderLauncher) {
    // Plain assignment, so orderLauncher must be accessible from this package.
    notificationsFragment.orderLauncher = orderLauncher;
  }
}
