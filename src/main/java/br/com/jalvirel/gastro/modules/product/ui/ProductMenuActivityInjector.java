package br.com.jalvirel.gastro.modules.product.ui;

/**
 * inject() casts generatedComponent() to this type, so any other type throws ClassCastException.
 */
public interface ProductMenuActivityInjector {
  void injectProductMenuActivity(ProductMenuActivity productMenuActivity);
}
