/*
 * Returns the constant string that CompanyViewModelKeyProvider supplies as a key.
 */
package br.com.jalvirel.gastro.modules.company;

public final class CompanyViewModelKey {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.company.CompanyViewModel";
  }
}
