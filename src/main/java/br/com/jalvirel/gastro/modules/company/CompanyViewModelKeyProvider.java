package br.com.jalvirel.gastro.modules.company;

public final class CompanyViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from CompanyViewModelKey's name, so changing that name changes this key.
    return Xf.b_2.d(CompanyViewModelKey.getViewModelName());
  }
}
