/*
 * Assigns the HomeScreenState dependency directly to the activity's dependencies field, storing
 * the value as given.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui;

import app.home3.HomeScreenState;

/** Sets the injected fields of ProductOffersActivity. */
public final class ProductOffersActivityMembersInjector {

  public static void injectDependencies(ProductOffersActivity instance, HomeScreenState dependencies) {
    instance.dependencies = dependencies;
  }
}
