/*
 * Exposes the ProductOffersViewModel class name as a key; checkNotNullFromProvides throws if that
 * name comes back null.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class ProductOffersViewModelKeyProvider implements FactoryContract {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ProductOffersViewModelClassName.getViewModelClassName());
  }
}
