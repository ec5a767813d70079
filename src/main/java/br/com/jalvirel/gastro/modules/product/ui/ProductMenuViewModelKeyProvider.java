/*
 * keyName returns the view model's qualified class name from ProductMenuViewModelName, and
 * checkNotNullFromProvides throws if that value is null.
 */
package br.com.jalvirel.gastro.modules.product.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class ProductMenuViewModelKeyProvider implements FactoryContract {
  public static String keyName() {
    return Preconditions.checkNotNullFromProvides(ProductMenuViewModelName.qualifiedName());
  }
}
