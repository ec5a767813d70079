/*
 * Assigns the main screen launcher and the deep-link registry straight into RouterActivity's
 * fields, with no null checks, so those fields must be reachable from this package.
 */
package br.com.jalvirel.gastro.modules.deeplink;

public final class RouterActivityInjectionHelper {
  public static void injectMainScreenLauncher(RouterActivity routerActivity,
      MainScreenLauncher mainScreenLauncher) {
    routerActivity.mainScreenLauncher = mainScreenLauncher;
  }

  public static void injectDeepLinkManager(RouterActivity routerActivity,
      DeepLinkRegistry deepLinkManager) {
    routerActivity.deepLinkManager = deepLinkManager;
  }
}
