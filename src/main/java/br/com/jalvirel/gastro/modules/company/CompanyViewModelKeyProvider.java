package br.com.jalvirel.gastro.modules.company;

import dagger.internal.Preconditions;

public final class CompanyViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from CompanyViewModelKey's name, so changing that name changes this key.
    return Preconditions.checkNotNullFromProvides(CompanyViewModelKey.getViewModelName());
  }
}
