package br.com.jalvirel.gastro.modules.companyList;

import factories.FactoryContract;

import preconditions.ProviderUtils;

public final class CompanyListViewModelKey implements FactoryContract {
  /**
   * The key is exactly the view model's class name string.
   */
  public static String viewModelKey() {
    return ProviderUtils.checkNotNull(CompanyListViewModelName.viewModelName());
  }
}
