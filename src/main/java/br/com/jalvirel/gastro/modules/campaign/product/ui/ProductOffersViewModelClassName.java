/*
 * Supplies the fully qualified class name of ProductOffersViewModel as a fixed string.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui;

public final class ProductOffersViewModelClassName {
  public static String getViewModelClassName() {
    return "br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersViewModel";
  }
}
