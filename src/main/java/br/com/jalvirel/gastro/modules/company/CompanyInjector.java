/*
 * CompanyActivityBase casts its component to this type, so the component must implement it.
 */
package br.com.jalvirel.gastro.modules.company;

public interface CompanyInjector {
  void inject(CompanyActivity activity);
}
