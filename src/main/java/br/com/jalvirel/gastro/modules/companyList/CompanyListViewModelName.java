package br.com.jalvirel.gastro.modules.companyList;

/**
 * Returns the fully qualified CompanyListViewModel class name, used as the key.
 */
public final class CompanyListViewModelName {
  public static String viewModelName() {
    return "br.com.jalvirel.gastro.modules.companyList.CompanyListViewModel";
  }
}
