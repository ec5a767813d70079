package br.com.jalvirel.gastro.modules.campaign.product.ui;

public final class ProductOffersViewModelKeyProvider implements Wg.a_2 {
  /**
   * The key comes from the class name, so renaming the view model changes the key.
   */
  public static String getKey() {
    return Xf.b_2.d(ProductOffersViewModelClassName.getViewModelClassName());
  }
}
