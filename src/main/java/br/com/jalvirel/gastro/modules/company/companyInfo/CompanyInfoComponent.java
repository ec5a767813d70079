/*
 * Declares the single entry point that fills a CompanyInfoActivity's injected fields.
 */
package br.com.jalvirel.gastro.modules.company.companyInfo;

public interface CompanyInfoComponent {
  void inject(CompanyInfoActivity companyInfoActivity);
}
