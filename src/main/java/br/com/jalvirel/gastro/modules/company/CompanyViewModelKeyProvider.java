/*
 * Supplies CompanyViewModelKey's string as a view-model key, guarded by Dagger's non-null check
 * for provided values.
 */
package br.com.jalvirel.gastro.modules.company;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class CompanyViewModelKeyProvider implements FactoryContract {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CompanyViewModelKey.getViewModelName());
  }
}
