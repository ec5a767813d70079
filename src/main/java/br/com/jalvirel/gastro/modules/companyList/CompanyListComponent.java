/*
 * Declares the injection method for a CompanyListActivity's fields.
 */
package br.com.jalvirel.gastro.modules.companyList;

public interface CompanyListComponent {
    void inject(CompanyListActivity companyListActivity);
}
