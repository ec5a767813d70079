/*
 * CompanyFragmentBase casts its fragment component to this type to inject MainCompanyFragment.
 */
package br.com.jalvirel.gastro.modules.company;

public interface CompanyFragmentInjector {
  void inject(MainCompanyFragment fragment);
}
