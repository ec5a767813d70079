/*
 * qualifiedName returns a constant fully qualified class name string for ProductMenuViewModel.
 */
package br.com.jalvirel.gastro.modules.product.ui;

public final class ProductMenuViewModelName {
  public static String qualifiedName() {
    return "br.com.jalvirel.gastro.modules.product.ui.ProductMenuViewModel";
  }
}
