package br.com.jalvirel.gastro.modules.couponprofile;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.CompanyIdArg;
import app.company.listing.LanriFenNavigator;

public final class CouponProfileInjectionHelper {
  /**
   * Stores the navigator in lanriFenLauncher, which must stay visible to this package.
   */
  public static void injectLanriFenLauncher(CouponProfileActivity couponProfileActivity,
      LanriFenNavigator<CompanyIdArg> lanriFenLauncher) {
    couponProfileActivity.lanriFenLauncher = lanriFenLauncher;
  }
}
