package br.com.jalvirel.gastro.modules.deeplink;

public interface RouterActivityInjector {
  /**
   * Whatever generatedComponent() returns for RouterActivity must implement this type, because DeepLinkActivityBase
   * casts to it.
   */
  void inject(RouterActivity routerActivity);
}
