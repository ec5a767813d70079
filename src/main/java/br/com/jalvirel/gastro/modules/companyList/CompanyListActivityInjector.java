/*
 * Static setters, each assigning one dependency to a package-visible CompanyListActivity field
 * without checks. ConfigStore goes into remoteConfigProvider and TrackedCompanyLauncher into
 * companyLauncher.
 */
package br.com.jalvirel.gastro.modules.companyList;

import app.attribution.UtmStorage;
import app.company.listing.TrackedCompanyLauncher;
import app.remoteconfig.ConfigStore;

public final class CompanyListActivityInjector {
  public static void injectTrackedCompanyLauncher(CompanyListActivity activity,
      TrackedCompanyLauncher trackedCompanyLauncher) {
    activity.companyLauncher = trackedCompanyLauncher;
  }

  public static void injectConfigStore(CompanyListActivity activity,
      ConfigStore configStore) {
    activity.remoteConfigProvider = configStore;
  }

  public static void injectUtmStorage(CompanyListActivity activity, UtmStorage utmStorage) {
    activity.utmStorage = utmStorage;
  }
}
