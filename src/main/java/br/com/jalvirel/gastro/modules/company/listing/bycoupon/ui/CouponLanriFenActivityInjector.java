/*
 * Each static method stores one dependency straight into a package-visible field of
 * CouponLanriFenActivity, with no null check. The config store lands in remoteConfigProvider and
 * the launcher in companyLauncher, under field names that differ from their types.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

import app.attribution.UtmStorage;
import app.company.listing.TrackedCompanyLauncher;
import app.remoteconfig.ConfigStore;

public final class CouponLanriFenActivityInjector {
  public static void injectTrackedCompanyLauncher(CouponLanriFenActivity activity,
      TrackedCompanyLauncher trackedCompanyLauncher) {
    activity.companyLauncher = trackedCompanyLauncher;
  }

  public static void injectConfigStore(CouponLanriFenActivity activity,
      ConfigStore configStore) {
    activity.remoteConfigProvider = configStore;
  }

  public static void injectUtmStorage(CouponLanriFenActivity activity,
      UtmStorage utmStorage) {
    activity.utmStorage = utmStorage;
  }
}
