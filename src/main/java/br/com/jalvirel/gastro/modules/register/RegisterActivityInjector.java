package br.com.jalvirel.gastro.modules.register;

public interface RegisterActivityInjector {
  /**
   * inject() casts generatedComponent() to this type, so any other type throws ClassCastException.
   */
  void injectRegisterActivity(RegisterActivity registerActivity);
}
