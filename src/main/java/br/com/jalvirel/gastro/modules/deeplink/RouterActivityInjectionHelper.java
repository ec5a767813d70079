package br.com.jalvirel.gastro.modules.deeplink;

/**
 * Sets mainScreenLauncher and deepLinkManager directly, so this class must share the activity's
 * package.
 */
public final class RouterActivityInjectionHelper {
  public static void injectRouterGateway(RouterActivity routerActivity,
      MainScreenLauncher routerGateway) {
    routerActivity.mainScreenLauncher = routerGateway;
  }

  public static void injectRouterFlowFactory(RouterActivity routerActivity,
      DeepLinkRegistry flowFactory) {
    routerActivity.deepLinkManager = flowFactory;
  }
}
