package br.com.jalvirel.gastro.modules.campaign.product.ui;

/** Injects the fields of a ProductOffersActivity. */
public interface ProductOffersActivityInjector {
  /**
   * HiltProductOffersActivity.inject() calls this once per activity.
   */
  void inject(ProductOffersActivity productOffersActivity);
}
