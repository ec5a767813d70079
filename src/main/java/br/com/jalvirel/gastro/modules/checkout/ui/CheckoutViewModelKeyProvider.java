/*
 * Supplies CheckoutViewModelKey's string as a view-model key, run through Dagger's non-null check
 * for provided values.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class CheckoutViewModelKeyProvider implements FactoryContract<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CheckoutViewModelKey.getViewModelName());
  }
}
