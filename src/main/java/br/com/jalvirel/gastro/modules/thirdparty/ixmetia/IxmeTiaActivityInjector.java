package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

public interface IxmeTiaActivityInjector {
  /**
   * inject() casts generatedComponent() to this type, so any other type throws ClassCastException.
   */
  void injectIxmeTiaActivity(IxmeTiaActivity ixmeTiaActivity);
}
