/*
 * Hands out CouponSelectionViewModelKey's string as a view-model key. It passes through Dagger's
 * non-null check for provided values, so a null name fails with an exception.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class CouponSelectionViewModelKeyProvider implements FactoryContract<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CouponSelectionViewModelKey.getViewModelName());
  }
}
